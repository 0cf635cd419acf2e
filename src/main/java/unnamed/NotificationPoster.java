package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts the upload service's notification (it has one id, shared by every version). */
public class NotificationPoster {
    static final int UPLOAD_NOTIFICATION_ID = 87134;

    public final NotificationManager manager;

    public NotificationPoster(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public final void show(Notification notification) {
        manager.notify(null, UPLOAD_NOTIFICATION_ID, notification);
    }
}
