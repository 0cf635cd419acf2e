package unnamed;

import java.util.concurrent.Executor;

/** A ListenableFuture whose addListener goes by a. */
public interface inv<V> extends ListenableFuture<V> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
