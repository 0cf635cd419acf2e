/*
 * True for any thread but main, including threads without a looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    private ThreadUtil() {
    }
}
