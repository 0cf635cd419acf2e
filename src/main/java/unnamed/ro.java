package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: a() gives the instance, d posts a runnable. */
public final class ro {
    private static final ro INSTANCE = new ro();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ro a() {
        return INSTANCE;
    }

    public final void d(Runnable runnable) {
        main.post(runnable);
    }
}
