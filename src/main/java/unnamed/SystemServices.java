/*
 * Gets the ActivityManager from a Context's system services.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class SystemServices {
    private SystemServices() {
    }

    public static ActivityManager getActivityManager(Context context) {
        // getSystemService returns Object, so the result is cast.
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
