/*
 * Builds ResultFutures whose outcome follows other futures. Each combinator makes a fresh output
 * and registers a listener on its input. Once the input is done, the listener reads it through
 * getDone and copies its value, failure or cancellation onto the output. Transform and catching
 * steps also cancel their input when the output is cancelled. User steps run on the executor
 * passed in, while bookkeeping listeners run on DirectExecutor. Combiner waits for a set of
 * futures before running one step, and the Decorator classes make executor services return
 * ResultFutures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Builds and chains futures. Every step runs on the executor it is given once its input
 * completes, and a failure passes down the chain unchanged unless a catching step handles it.
 */
public class Futures {
    /**
     * Protected and stateless, so classes that only re-export these statics can extend it.
     */
    protected Futures() {}

    public static <V> ResultFuture<V> immediateFuture(V value) {
        // The future is completed before it is returned.
        ResultFuture<V> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    public static <V> ResultFuture<V> immediateFailedFuture(Throwable error) {
        ResultFuture<V> future = new ResultFuture<>();
        future.setException(error);
        return future;
    }

    public static ResultFuture<Void> immediateVoidFuture() {
        // Completes with null. submitAsync uses it as an input that is already done.
        return immediateFuture(null);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback,
            Executor executor) {
        // getDone's ExecutionException is unwrapped, so onFailure gets the input's own cause. A
        // RuntimeException, such as CancellationException for a cancelled future, is passed on as
        // is. Exactly one callback method runs, on executor, and nothing here catches what the
        // callback throws.
        future.addListener(() -> {
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** The value of a completed future; its failure comes as ExecutionException. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Only listeners and finished futures should reach here, so get() never has to wait for
        // completion.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // get() on a done future may still throw InterruptedException if the thread is
        // interrupted. The loop retries until the value comes back, and the finally block restores
        // the interrupt flag so the caller still sees it.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <I, O> ResultFuture<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> function,
            Executor executor) {
        // The plain function is wrapped to return an already-completed future. transform therefore
        // shares all of transformAsync's failure and cancellation handling.
        return transformAsync(input, value -> immediateFuture(function.apply(value)), executor);
    }

    /** Runs the function on the input's value and completes as the future it returns. */
    public static <I, O> ResultFuture<O> transformAsync(ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        ResultFuture<O> output = new ResultFuture<>();
        input.addListener(() -> {
            // A cancelled input cancels the output rather than failing it with
            // CancellationException.
            if (input.isCancelled()) {
                output.cancel(false);
                return;
            }
            try {
                // setFuture makes the output follow the future the function returns. The
                // ExecutionException is unwrapped so the output fails with the input's own cause.
                // Anything the function throws, checked or not, also fails the output.
                output.setFuture(function.apply(getDone(input)));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception | Error e) {
                output.setException(e);
            }
        }, executor);
        // Cancelling the output then cancels the input without interrupting it. If the input has
        // already finished, that cancel does nothing.
        cancelInputWith(output, input);
        return output;
    }

    public static <V, X extends Throwable> ResultFuture<V> catching(ListenableFuture<? extends V> input, Class<X> type,
            Function<? super X, ? extends V> fallback, Executor executor) {
        // Wraps the fallback in the same way transform wraps its function.
        return catchingAsync(input, type, error -> immediateFuture(fallback.apply(error)), executor);
    }

    /** Passes the input's outcome on, except that a failure of the type is replaced by the fallback's. */
    public static <V, X extends Throwable> ResultFuture<V> catchingAsync(ListenableFuture<? extends V> input,
            Class<X> type, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        ResultFuture<V> output = new ResultFuture<>();
        input.addListener(() -> {
            Throwable failure;
            try {
                // Success is copied straight through, and the listener stops here.
                output.set(getDone(input));
                return;
            } catch (ExecutionException e) {
                failure = e.getCause();
            } catch (RuntimeException | Error e) {
                // Unlike transformAsync, there is no cancellation check first. A cancelled input
                // arrives here as CancellationException, a RuntimeException, so a fallback for
                // RuntimeException or CancellationException also handles cancellation.
                failure = e;
            }
            // Other failures pass through unchanged. Example: with type IOException, an
            // IllegalArgumentException from the input fails the output as is.
            if (!type.isInstance(failure)) {
                output.setException(failure);
                return;
            }
            try {
                // The fallback's own failure, checked or not, becomes the output's failure.
                output.setFuture(fallback.apply(type.cast(failure)));
            } catch (Exception | Error e) {
                output.setException(e);
            }
        }, executor);
        cancelInputWith(output, input);
        return output;
    }

    private static void cancelInputWith(ResultFuture<?> output, Future<?> input) {
        // Only cancellation is forwarded, never a value or a failure. mayInterruptIfRunning is
        // false, so a running input is not interrupted.
        output.addListener(() -> {
            if (output.isCancelled()) {
                input.cancel(false);
            }
        }, DirectExecutor.INSTANCE);
    }

    /** The values of all the futures, in order; fails as soon as one of them fails. */
    public static <V> ResultFuture<List<V>> allAsList(Iterable<? extends ListenableFuture<? extends V>> futures) {
        // The futures are copied into a list because they are walked twice: once to add listeners
        // and once to read the values in order.
        List<ListenableFuture<? extends V>> inputs = new ArrayList<>();
        for (ListenableFuture<? extends V> future : futures) {
            inputs.add(future);
        }
        ResultFuture<List<V>> output = new ResultFuture<>();
        // A one-element array lets the lambdas share a mutable count, and the same array serves as
        // its lock.
        int[] left = {inputs.size()};
        Runnable check = () -> {
            synchronized (left) {
                // Only the listener that brings the count to zero collects the values. Example:
                // with three inputs, the third completion sees 0 and builds the list in input
                // order, whatever order the inputs finished in.
                if (--left[0] > 0) {
                    return;
                }
            }
            List<V> values = new ArrayList<>();
            for (ListenableFuture<? extends V> future : inputs) {
                // Only succeeded inputs call check, so by now every input has succeeded and
                // getUnchecked does not throw.
                values.add(getUnchecked(future));
            }
            output.set(Collections.unmodifiableList(values));
        };
        // With no inputs no listener ever fires, so the empty list is set here.
        if (inputs.isEmpty()) {
            output.set(Collections.emptyList());
        }
        for (ListenableFuture<? extends V> future : inputs) {
            future.addListener(() -> {
                try {
                    getDone(future);
                } catch (ExecutionException e) {
                    // A failed or cancelled input returns before check runs. The count then never
                    // reaches zero, no list is built, and the output fails with that input's
                    // cause, or with CancellationException.
                    output.setException(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    output.setException(e);
                    return;
                }
                check.run();
            }, DirectExecutor.INSTANCE);
        }
        return output;
    }

    private static <V> V getUnchecked(Future<V> future) {
        try {
            return getDone(future);
        } catch (ExecutionException e) {
            // Wraps the cause in an unchecked exception for callers that expect only successful
            // inputs.
            throw new IllegalStateException(e.getCause());
        }
    }

    /** Waits for all the futures; what then runs fails if any of them failed. */
    public static Combiner whenAllSucceed(Iterable<? extends ListenableFuture<?>> futures) {
        // The step runs only if every input succeeds.
        return new Combiner(futures, true);
    }

    @SafeVarargs
    public static Combiner whenAllSucceed(ListenableFuture<?>... futures) {
        // Wraps the varargs array in a list view and takes the Iterable overload.
        return whenAllSucceed(Arrays.asList(futures));
    }

    /** Waits for all the futures, whether they succeed or fail. */
    public static Combiner whenAllComplete(Iterable<? extends ListenableFuture<?>> futures) {
        // The step runs after every input completes, whatever the outcome.
        return new Combiner(futures, false);
    }

    @SafeVarargs
    public static Combiner whenAllComplete(ListenableFuture<?>... futures) {
        return whenAllComplete(Arrays.asList(futures));
    }

    /** Runs a step once a set of futures is done. */
    public static final class Combiner {
        private final ResultFuture<List<Object>> all;

        Combiner(Iterable<? extends ListenableFuture<?>> futures, boolean allMustSucceed) {
            List<ListenableFuture<?>> inputs = new ArrayList<>();
            for (ListenableFuture<?> future : futures) {
                inputs.add(future);
            }
            // allAsList makes the first failing input fail all. The step then never runs, and its
            // output fails with that cause through transformAsync.
            if (allMustSucceed) {
                all = allAsList(inputs);
                return;
            }
            // In this mode all completes with null once every input is done, and failures are not
            // examined. The step has to read the inputs itself.
            all = new ResultFuture<>();
            int[] left = {inputs.size()};
            if (inputs.isEmpty()) {
                // With no inputs no listener fires, so all is completed here.
                all.set(null);
            }
            for (ListenableFuture<?> future : inputs) {
                future.addListener(() -> {
                    // The shared count works as in allAsList, except that every completion, not
                    // just success, counts down.
                    synchronized (left) {
                        if (--left[0] > 0) {
                            return;
                        }
                    }
                    all.set(null);
                }, DirectExecutor.INSTANCE);
            }
        }

        public <V> ResultFuture<V> callAsync(AsyncCallable<V> step, Executor executor) {
            // The value of all is ignored. The step runs on executor once all succeeds, and
            // cancelling the returned future cancels all.
            return transformAsync(all, ignored -> step.call(), executor);
        }

        public <V> ResultFuture<V> call(Callable<V> step, Executor executor) {
            // The step's plain value is wrapped in a completed future so it follows the same path
            // as callAsync.
            return transformAsync(all, ignored -> immediateFuture(step.call()), executor);
        }

        public <V> ResultFuture<V> a(AsyncCallable<V> step, Executor executor) {
            return callAsync(step, executor);
        }

        public <V> ResultFuture<V> b(Callable<V> step, Executor executor) {
            return call(step, executor);
        }
    }

    /** Completes as the input does; cancelling the result leaves the input running. */
    public static <V> ResultFuture<V> nonCancellationPropagating(ListenableFuture<V> input) {
        ResultFuture<V> output = new ResultFuture<>();
        // No cancelInputWith here, so cancelling the output leaves the input running. A cancelled
        // input makes the output fail with CancellationException rather than become cancelled.
        input.addListener(() -> {
            try {
                output.set(getDone(input));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (RuntimeException | Error e) {
                output.setException(e);
            }
        }, DirectExecutor.INSTANCE);
        return output;
    }

    public static <V> ResultFuture<V> submit(Callable<V> task, Executor executor) {
        // Wraps the task's value in a completed future and takes the submitAsync path.
        return submitAsync(() -> immediateFuture(task.call()), executor);
    }

    public static ResultFuture<Void> submit(Runnable task, Executor executor) {
        // The Runnable becomes a Callable that returns null.
        return submit(() -> {
            task.run();
            return null;
        }, executor);
    }

    /** Runs the task on the executor and completes as the future it returns. */
    public static <V> ResultFuture<V> submitAsync(AsyncCallable<V> task, Executor executor) {
        // Starts from a void future that is already done, so the task is handed straight to
        // transformAsync's listener and runs on executor. A throw from the task fails the result.
        return transformAsync(immediateVoidFuture(), ignored -> task.call(), executor);
    }

    public static Decorator listeningDecorator(ExecutorService executor) {
        return new Decorator(executor);
    }

    public static ScheduledDecorator listeningDecorator(ScheduledExecutorService executor) {
        return new ScheduledDecorator(executor);
    }

    /** An executor service whose tasks are ResultFutures. */
    public static class Decorator extends AbstractExecutorService
            implements ListeningExecutor, inx, BackgroundExecutor {
        /**
         * Package-visible, so ScheduledDecorator can cast it back to ScheduledExecutorService.
         */
        final ExecutorService delegate;

        Decorator(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            // AbstractExecutorService's submit wraps each task through newTaskFor and hands it to
            // execute. Returning a Task here is what makes the casts in the submit overrides hold.
            return new Task<>(callable);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            // The result value is fixed when the task is made and returned after the runnable
            // finishes.
            return new Task<>(() -> {
                runnable.run();
                return value;
            });
        }

        @Override
        public <T> ResultFuture<T> submit(Callable<T> task) {
            return (Task<T>) super.submit(task);
        }

        @Override
        public ResultFuture<?> submit(Runnable task) {
            return (Task<?>) super.submit(task);
        }

        @Override
        public void execute(Runnable command) {
            // Plain execute commands go to the delegate unwrapped, so no future is made for them.
            delegate.execute(command);
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }
    }

    public static final class ScheduledDecorator extends Decorator
            implements SchedulingExecutor, ScheduledExecutor, iny {
        ScheduledDecorator(ScheduledExecutorService delegate) {
            super(delegate);
        }

        private <T> Scheduled<T> schedule(Task<T> task, ScheduledFuture<?> timer) {
            // Scheduled follows the Task's outcome through setFuture and keeps the delegate's
            // timer for delay, ordering and cancellation.
            Scheduled<T> result = new Scheduled<>(timer);
            result.setFuture(task);
            return result;
        }

        @Override
        public Scheduled<?> schedule(Runnable command, long delay, TimeUnit unit) {
            // The cast holds because Decorator's newTaskFor always returns a Task.
            Task<?> task = (Task<?>) newTaskFor(command, null);
            return schedule(task, ((ScheduledExecutorService) delegate).schedule(task, delay, unit));
        }

        @Override
        public <V> Scheduled<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            Task<V> task = new Task<>(callable);
            return schedule(task, ((ScheduledExecutorService) delegate).schedule(task, delay, unit));
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            // Periodic schedules go straight to the delegate and return its ScheduledFuture, not a
            // ResultFuture.
            return ((ScheduledExecutorService) delegate).scheduleAtFixedRate(command, initialDelay, period, unit);
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay,
                TimeUnit unit) {
            return ((ScheduledExecutorService) delegate).scheduleWithFixedDelay(command, initialDelay, delay, unit);
        }
    }

    /** A task run by a decorated executor; its outcome is the callable's. */
    private static final class Task<V> extends ResultFuture<V> implements RunnableFuture<V> {
        private final Callable<V> callable;

        Task(Callable<V> callable) {
            this.callable = callable;
        }

        @Override
        public void run() {
            // A task already cancelled when the executor reaches it is skipped, so its callable
            // never runs.
            if (isDone()) {
                return;
            }
            try {
                set(callable.call());
            } catch (Exception | Error e) {
                // Every failure, checked ones included, becomes the task's failure, so nothing
                // thrown by the callable reaches the executor.
                setException(e);
            }
        }
    }

    /** A delayed task; cancelling it also stops its timer. */
    public static final class Scheduled<V> extends ResultFuture<V> implements ScheduledFuture<V> {
        private final ScheduledFuture<?> timer;

        Scheduled(ScheduledFuture<?> timer) {
            this.timer = timer;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Stops the delegate's timer, then cancels this future. The return value is this
            // future's own cancel outcome, not the timer's.
            timer.cancel(mayInterruptIfRunning);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return timer.getDelay(unit);
        }

        @Override
        public int compareTo(Delayed other) {
            // Ordering follows the timer, so these compare like the delegate's own scheduled
            // futures.
            return timer.compareTo(other);
        }
    }

    // ---- the short names some callers use

    public static <V> ResultFuture<V> h(V value) {
        // Each short name forwards to one full method, with the same arguments and result.
        return immediateFuture(value);
    }

    public static <V> void v(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        addCallback(future, callback, executor);
    }

    public static <V> V w(Future<V> future) throws ExecutionException {
        return getDone(future);
    }

    public static <V> ResultFuture<List<V>> o(Iterable<? extends ListenableFuture<? extends V>> futures) {
        return allAsList(futures);
    }

    @SafeVarargs
    public static Combiner r(ListenableFuture<?>... futures) {
        // r goes to whenAllComplete, so its step runs even after failures. combine, by contrast,
        // goes to whenAllSucceed.
        return whenAllComplete(futures);
    }

    public static <V> ResultFuture<V> immediate(V value) {
        return immediateFuture(value);
    }

    public static <V> ResultFuture<V> immediateEmptyResult(Throwable error) {
        // Returns a future already failed with error.
        return immediateFailedFuture(error);
    }

    public static <V> V getResult(Future<V> future) throws ExecutionException {
        return getDone(future);
    }

    public static <V> ResultFuture<V> callAsync(AsyncCallable<V> task, Executor executor) {
        return submitAsync(task, executor);
    }

    public static ResultFuture<Void> runAsync(Runnable task, Executor executor) {
        return submit(task, executor);
    }

    public static Combiner whenAll(Iterable<? extends ListenableFuture<?>> futures) {
        // Same as whenAllComplete: failures do not stop the step.
        return whenAllComplete(futures);
    }

    @SafeVarargs
    public static Combiner combine(ListenableFuture<?>... futures) {
        return whenAllSucceed(futures);
    }

    public static <I, O> ResultFuture<O> h(ListenableFuture<I> input, Function<? super I, ? extends O> function,
            Executor executor) {
        return transform(input, function, executor);
    }

    public static <I, O> ResultFuture<O> g(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function,
            Executor executor) {
        return transformAsync(input, function, executor);
    }

    public static <V, X extends Throwable> ResultFuture<V> g(ListenableFuture<? extends V> input, Class<X> type,
            Function<? super X, ? extends V> fallback, Executor executor) {
        // This overload of g catches failures of the given type; the other g transforms.
        return catching(input, type, fallback, executor);
    }

    public static <V> ResultFuture<V> m(AsyncCallable<V> task, Executor executor) {
        return submitAsync(task, executor);
    }

    public static Decorator e(ExecutorService executor) {
        return listeningDecorator(executor);
    }

    @SafeVarargs
    public static Combiner p(ListenableFuture<?>... futures) {
        // Like r, waits for every input whatever its outcome.
        return whenAllComplete(futures);
    }

    public static <V> ResultFuture<V> t(ListenableFuture<V> input) {
        // Cancelling the result leaves the input running.
        return nonCancellationPropagating(input);
    }
}
