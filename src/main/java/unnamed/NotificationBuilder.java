/*
 * Wraps a Notification.Builder. The icon, title, text, progress and action setters pass straight
 * to it, while category, visibility, contentIntent and the fields of the scratch notification are
 * read only in build(), so they can be set in any order before it. After the builder makes the
 * Notification, build() copies the sound, audio and vibration fields onto it, replacing whatever
 * the builder set there.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Builds a notification. Callers set category, visibility and contentIntent directly, and the
 * delete intent, sound and vibration on {@link #notification}; build() carries them all over.
 */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public String category;
    public int visibility;
    public PendingIntent contentIntent;

    private final Context context;
    private final Notification.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        // Below API 26 channelId is not used, because that builder takes no channel.
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    }

    public final void setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
    }

    public final void setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
    }

    public final void setContentText(CharSequence text) {
        builder.setContentText(text);
    }

    /** A max of 0 shows no progress bar. */
    public final void setProgress(int max, int progress) {
        builder.setProgress(max, progress, false);
    }

    public final void addAction(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(new Notification.Action.Builder(Icon.createWithResource(context, icon), title, intent).build());
    }

    /**
     * The same builder is reused on every call, so values from earlier setter calls carry over
     * into a second build.
     */
    public final Notification build() {
        builder.setCategory(category).setVisibility(visibility).setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent);
        Notification built = builder.build();
        built.sound = notification.sound;
        built.audioStreamType = notification.audioStreamType;
        built.audioAttributes = notification.audioAttributes;
        built.vibrate = notification.vibrate;
        return built;
    }
}
