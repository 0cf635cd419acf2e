package unnamed;

import java.util.concurrent.Executor;

/** The executor that runs tasks on the main thread. */
public final class MainExecutors {
    public static final Executor main = AppSchedulers.mainThread();

    private MainExecutors() {}
}
