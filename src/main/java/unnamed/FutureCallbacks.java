package unnamed;

import java.util.concurrent.Callable;

/** Steps to run once futures are done. */
public final class FutureCallbacks {
    private FutureCallbacks() {}

    /** A step that only marks completion: it returns null. */
    public static Callable<Void> completionCallable() {
        return () -> null;
    }
}
