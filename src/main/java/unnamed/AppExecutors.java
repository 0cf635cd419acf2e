package unnamed;

import java.util.concurrent.Executor;

/** Hands out the executor for background work that must not run on the calling thread. */
public final class AppExecutors {
    private AppExecutors() {}

    public static Executor getInstance() {
        return AppSchedulers.io();
    }
}
