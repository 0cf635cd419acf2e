package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The end of one image load, as a target and a listener both: get() waits for the loaded
 * resource, or throws the failure. It never keeps the load from reaching its other listeners.
 */
public final class CompletionToken<R> extends BaseTarget implements ImageLoadCallback<R>, Future<R> {
    private boolean done;
    private boolean cancelled;
    private R resource;
    private ImageLoadError error;

    @Override
    public final synchronized boolean onResourceReady(R resource, int dataSource) {
        if (!done) {
            done = true;
            this.resource = resource;
            notifyAll();
        }
        return false;
    }

    @Override
    public final synchronized boolean onLoadFailed(ImageLoadError error) {
        if (!done) {
            done = true;
            this.error = error;
            notifyAll();
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final synchronized void onResourceReady(Object resource, ayq transition) {
        onResourceReady((R) resource, 0);
    }

    @Override
    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        done = true;
        cancelled = true;
        notifyAll();
        return true;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final synchronized boolean isDone() {
        return done;
    }

    @Override
    public final synchronized R get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public final synchronized R get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private R result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return resource;
    }
}
