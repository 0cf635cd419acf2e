/*
 * Caches whether the device runs platform level 24 or later.
 */
package unnamed;

import android.os.Build;

public final class DeviceFlags {
    public static final boolean sdkAtLeast24 = Build.VERSION.SDK_INT >= 24;

    private DeviceFlags() {
    }
}
