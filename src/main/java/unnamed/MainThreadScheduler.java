package unnamed;

import java.util.concurrent.Executor;

/** The main-thread scheduler under the names some callers use. */
public final class MainThreadScheduler extends AppSchedulers {
    public static Executor get() {
        return mainThread();
    }

    public static Executor a() {
        return mainThread();
    }
}
