/*
 * Every path to a final state runs through complete: set, setException, cancel and follow all call
 * it. Under the lock it records the outcome, takes the listener list and wakes threads blocked in
 * get; it then runs the listeners after leaving the lock. setFuture links this future to another
 * by adding a listener that copies that future's outcome, and cancel passes cancellation back to
 * it. The chaining methods hand this future to Futures as input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A future that completes once, with a value, a failure or by cancellation; later attempts are
 * ignored. Listeners run once it completes, each on the executor it was added with, and the
 * chaining methods build new futures from its outcome.
 */
public class ResultFuture<V> implements inv<V>, ListenableResult<V>, AsyncResult<V> {
    /**
     * Pending listener tasks. The field is nulled on completion, so only code that saw done as
     * false under the lock may touch it.
     */
    private List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private V value;
    private Throwable failure;
    private boolean cancelled;
    /** The future setFuture follows, cancelled along with this one. */
    private ListenableFuture<?> source;

    public static <V> ResultFuture<V> create() {
        return new ResultFuture<>();
    }

    public boolean set(V result) {
        return complete(result, null, false);
    }

    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    /** Completes as the given future completes; cancelling this one cancels it. */
    public boolean setFuture(ListenableFuture<? extends V> future) {
        synchronized (this) {
            // A second setFuture, or one made after completion, is refused. Checking and assigning
            // under one lock means only one of two racing callers wins.
            if (done || source != null) {
                return false;
            }
            source = future;
        }
        future.addListener(() -> follow(future), DirectExecutor.INSTANCE);
        return true;
    }

    /**
     * Copies the followed future's outcome. Cancellation stays cancellation, an ExecutionException
     * is unwrapped to its cause, and an unchecked throwable from getDone becomes the failure
     * itself.
     */
    private void follow(ListenableFuture<? extends V> future) {
        if (future.isCancelled()) {
            complete(null, null, true);
            return;
        }
        try {
            complete(Futures.getDone(future), null, false);
        } catch (ExecutionException e) {
            complete(null, e.getCause(), false);
        } catch (RuntimeException | Error e) {
            complete(null, e, false);
        }
    }

    /**
     * Returns false once done, so among racing set, setException and cancel calls only the first
     * takes effect.
     */
    private boolean complete(V result, Throwable error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = error;
            cancelled = cancel;
            // The list is swapped out under the same lock that addListener checks. From here on, a
            // new listener is run directly instead of being queued, so no listener is lost or run
            // twice.
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        // Listeners run after the monitor is released, so threads waiting in get or isDone are not
        // held while listener code runs.
        for (Runnable listener : toRun) {
            runListener(listener);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The wrapper hands the listener to its executor. runListener therefore only catches what
        // execute itself throws, such as a rejection.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        runListener(task);
    }

    /** A failing listener is logged, so the others still run. */
    private static void runListener(Runnable listener) {
        try {
            listener.run();
        } catch (RuntimeException e) {
            Logger.getLogger(ResultFuture.class.getName()).log(Level.SEVERE, "Listener failed", e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // source is read before completing. If another completion wins the race, complete returns
        // false and the followed future is left alone.
        ListenableFuture<?> followed;
        synchronized (this) {
            followed = source;
        }
        if (!complete(null, null, true)) {
            return false;
        }
        if (followed != null) {
            followed.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is measured in nanoTime. For example, get(2, SECONDS) allows 2,000,000,000
        // ns in total. Each wakeup waits only for the time left, so spurious wakeups do not
        // stretch the limit.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    /**
     * Cancellation is checked before failure. A failure is wrapped in ExecutionException, and a
     * null value is returned as an ordinary success.
     */
    private V outcome() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    // ---- chaining

    public final <O> ResultFuture<O> transform(Function<? super V, ? extends O> function, Executor executor) {
        return Futures.transform(this, function, executor);
    }

    public final <O> ResultFuture<O> transformAsync(AsyncFunction<? super V, ? extends O> function, Executor executor) {
        return Futures.transformAsync(this, function, executor);
    }

    public final <X extends Throwable> ResultFuture<V> catching(Class<X> type,
            Function<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catching(this, type, fallback, executor);
    }

    public final <X extends Throwable> ResultFuture<V> catchingAsync(Class<X> type,
            AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catchingAsync(this, type, fallback, executor);
    }

    public final <X extends Throwable> ResultFuture<V> catchingWith(Class<X> type,
            Function<? super X, ? extends V> fallback, Executor executor) {
        return catching(type, fallback, executor);
    }

    /** Replaces any failure with the fallback's value. */
    public final ResultFuture<V> recover(Function<? super Throwable, ? extends V> fallback, Executor executor) {
        // Throwable.class matches every failure cause.
        return catching(Throwable.class, fallback, executor);
    }
}
