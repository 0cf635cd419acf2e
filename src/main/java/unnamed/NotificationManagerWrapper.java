package unnamed;

import android.content.Context;

/** The NotificationPoster the injector makes for the upload service. */
public final class NotificationManagerWrapper extends NotificationPoster {
    public NotificationManagerWrapper(Context context) {
        super(context);
    }
}
