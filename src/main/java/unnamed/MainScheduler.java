package unnamed;

import java.util.concurrent.Executor;

/** The main-thread scheduler under the name some callers use. */
public final class MainScheduler extends AppSchedulers {
    public static Executor get() {
        return mainThread();
    }
}
