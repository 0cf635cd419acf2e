package unnamed;

import android.content.Context;
import android.os.UserManager;

public final class ContextUtils {
    /** Whether the user has unlocked the device, so credential-protected storage can be read. */
    public static boolean isEnabled(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /** Before unlock only device-protected storage is available. */
    public static Context getStorageContext(Context context) {
        return isEnabled(context) ? context : context.createDeviceProtectedStorageContext();
    }

    private ContextUtils() {
    }
}
