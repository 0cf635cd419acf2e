// Stand-in for Google Play services' Task implementation, over a future: listeners run on their
// executor once the future completes.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskImpl extends BaseTask {
    private final ListenableFuture<?> future;

    TaskImpl(ListenableFuture<?> future) {
        this.future = future;
    }

    public final void addOnCompleteListener(Executor executor, Runnable listener) {
        future.addListener(listener, executor);
    }
}
