package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A chain of steps over a resource (such as a Cursor) that must stay open until the last step has
 * run. Each step may hand resources to the closer; they are all closed once the future that d()
 * returns completes, whatever the outcome.
 */
public final class ClosingFuture<V> {
    /** A step that may register resources with the closer. */
    public interface ClosingFunction<T, U> {
        U apply(DeferredCloser closer, T input) throws Exception;
    }

    /** The first step of a chain. */
    public interface ClosingCallable<V> {
        V call(DeferredCloser closer) throws Exception;
    }

    /** Collects the resources to close when the chain ends. */
    public static final class DeferredCloser {
        private final List<Closeable> closeables = new ArrayList<>();
        private final List<Executor> executors = new ArrayList<>();
        private boolean closed;

        public <C extends Closeable> C eventuallyClose(C closeable, Executor closingExecutor) {
            if (closeable == null) {
                return null;
            }
            synchronized (this) {
                if (!closed) {
                    closeables.add(closeable);
                    executors.add(closingExecutor);
                    return closeable;
                }
            }
            closeQuietly(closeable, closingExecutor);
            return closeable;
        }

        void closeAll() {
            synchronized (this) {
                closed = true;
            }
            for (int i = 0; i < closeables.size(); i++) {
                closeQuietly(closeables.get(i), executors.get(i));
            }
        }

        private static void closeQuietly(Closeable closeable, Executor executor) {
            executor.execute(() -> {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // A resource that fails to close has nothing more to give.
                }
            });
        }
    }

    private final ResultFuture<V> future;
    private final DeferredCloser closer;

    private ClosingFuture(ResultFuture<V> future, DeferredCloser closer) {
        this.future = future;
        this.closer = closer;
    }

    public static <V> ClosingFuture<V> submit(ClosingCallable<V> callable, Executor executor) {
        DeferredCloser closer = new DeferredCloser();
        return new ClosingFuture<>(Futures.submit(() -> callable.call(closer), executor), closer);
    }

    /** Runs the step on the value once it is ready (transform). */
    public <U> ClosingFuture<U> a(ClosingFunction<? super V, U> function, Executor executor) {
        return new ClosingFuture<>(
                Futures.transformAsync(future, value -> Futures.immediateFuture(function.apply(closer, value)), executor),
                closer);
    }

    /** Ends the chain: the returned future completes as the last step does, then everything registered is closed. */
    public ResultFuture<V> d() {
        future.addListener(closer::closeAll, DirectExecutor.INSTANCE);
        return future;
    }
}
