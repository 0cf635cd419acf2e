package unnamed;

import java.util.concurrent.Executor;

/** The main-thread scheduler under the names some callers use. */
public final class UiSchedulers extends AppSchedulers {
    public static Executor main() {
        return mainThread();
    }
}
