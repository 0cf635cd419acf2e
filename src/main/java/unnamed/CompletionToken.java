package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The end of one image load, as a target and a listener both: get() waits for the loaded
 * resource, or throws the failure. It never keeps the load from reaching its other listeners.
 */
public final class CompletionToken<R> extends BaseTarget implements ImageLoadCallback<R>, Future<R> {
    // The first outcome wins; the future does the waiting, the failure and the cancelling.
    private final ResultFuture<R> outcome = ResultFuture.create();

    @Override
    public final boolean onResourceReady(R resource, int dataSource) {
        outcome.set(resource);
        return false;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError error) {
        outcome.setException(error);
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResourceReady(Object resource, ayq transition) {
        onResourceReady((R) resource, 0);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return outcome.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return outcome.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return outcome.isDone();
    }

    @Override
    public final R get() throws InterruptedException, ExecutionException {
        return outcome.get();
    }

    @Override
    public final R get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return outcome.get(timeout, unit);
    }
}
