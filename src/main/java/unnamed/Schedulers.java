package unnamed;

import java.util.concurrent.Executor;

/** Schedulers under the names some callers use; b is io. */
public final class Schedulers extends AppSchedulers {
    public static Executor b() {
        return io();
    }
}
