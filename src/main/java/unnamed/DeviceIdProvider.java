/*
 * Holder built from the application context. Its constructor reads the process name and the secure
 * android_id setting. The class initializer converts 365 days and 6 hours to milliseconds.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.TimeUnit;

final class DeviceIdProvider {
    static {
        TimeUnit.DAYS.toMillis(365L);
        TimeUnit.HOURS.toMillis(6L);
    }

    public DeviceIdProvider(@ApplicationContext Context context) {
        ProcessUtils.getProcessName();
         Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
