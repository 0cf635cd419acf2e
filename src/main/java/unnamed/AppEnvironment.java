/*
 * Collects per-process facts that MetricDispatchTask stamps on each outgoing event: package name,
 * a shortened process name, a session name, a numeric device type, an optional tag supplier and
 * storage readers. All fields are set once in the constructor and are final. Storage figures are
 * read when needed: storageInfo is queried on each use, and total space goes through a supplier
 * wrapped by ActivityUtils.memoize. The tag supplier exists only when the account model target is
 * present. Otherwise it stays null, and readers must check for that.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

public final class AppEnvironment {
    public final Context context;
    public final String packageName;
    public final String processName;
    public final int deviceType;
    public final ValueSupplier<Tag> packageInfoSupplier;
    public final String sessionName;
    public final StatFsProvider storageInfo;
    public final ValueSupplier<Long> totalSpaceSupplier;

    public AppEnvironment(@ApplicationContext Context context, AccountModelTarget<AccountModel> model, String sessionName) {
        this.context = context;
        packageName = context.getPackageName();
        int flags = ProcessUtils.DEFAULT_FLAGS;
        String packageName = context.getPackageName();
        String processName = ProcessUtils.getProcessName();
        ValueSupplier<Tag> noTagSupplier = null;
        // Keep only the part of the process name after the package name and its separator
        if (processName != null && packageName != null && processName.startsWith(packageName)) {
            int length = packageName.length();
            // A process named exactly like the package becomes null, so no process name is
            // reported for the main process.
            if (processName.length() == length) {
                processName = null;
            } else {
                // The +1 skips the separator after the package name: package a.b and process
                // a.b:sync give sync.
                length++;
                processName = processName.substring(length);
            }
        }
        this.processName = processName;
        // Stays null when the model target is absent; MetricDispatchTask checks for null before
        // calling get.
        this.packageInfoSupplier = model.isPresent() ? model.get().tagSupplier() : noTagSupplier;
        this.sessionName = sessionName;
        PackageManager packageManager = context.getPackageManager();

        int deviceType;
        // Watch is tested before leanback, so a device reporting both gets 3; a device matching
        // neither gets 2.
        if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
            deviceType = 3;
        }
        else if (packageManager.hasSystemFeature("android.software.leanback")) {
            deviceType = 4;
        } else {
            deviceType = 2;
        }

        // Automotive overrides the earlier choice, but only from API 23. MetricDispatchTask later
        // subtracts one, so 5 is sent as 4.
        if (Build.VERSION.SDK_INT >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = 5;
        }
        this.deviceType = deviceType;
        this.storageInfo = new StatFsProvider(context);
        // The supplier holds this object and reads its storageInfo each time it is evaluated.
        this.totalSpaceSupplier = ActivityUtils.memoize(new TotalSpaceSupplier(this));
    }
}
