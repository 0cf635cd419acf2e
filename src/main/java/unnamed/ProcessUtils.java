/*
 * Returns the current process's name through Application.getProcessName; DEFAULT_FLAGS is a fixed
 * zero.
 */
package unnamed;

import android.app.Application;

public final class ProcessUtils {
    public static final int DEFAULT_FLAGS = 0;

    public static String getProcessName() {
        return Application.getProcessName();
    }

    private ProcessUtils() {
    }
}
