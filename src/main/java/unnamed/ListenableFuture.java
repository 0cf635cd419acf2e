package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A Future that runs listeners once it completes, each on the executor given with it. */
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
