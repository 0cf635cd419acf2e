package unnamed;

import java.util.concurrent.Callable;

/** Completion step for combined futures whose own results are not needed. */
public final class Callbacks {
    public static final Callable<Void> NO_OP_CALLABLE = () -> null;

    private Callbacks() {
    }
}
