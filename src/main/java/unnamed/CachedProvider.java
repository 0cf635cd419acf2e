/*
 * SessionStore that waits until first needed to get its real store from a Provider. Before a store
 * is loaded, queries run delegate.get on the executor and then apply a Function to the result, and
 * listener changes run on the executor after loading. Once current holds a store, both go straight
 * to it on the calling thread. SetProviderFunction and SetProviderAndRunTask fill current.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

final class CachedProvider implements SessionStore {
    /**
     * Null until the first load finishes; NotifyListenerTask reads it and needs it to be set.
     */
    public final AtomicReference<SessionStore> current = new AtomicReference<>();
    private final ListeningExecutorService executor;
    public final javax.inject.Provider<SessionStore> delegate;

    @Override
    public final ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts() {
        return callWith(ResultConverter.BOOLEAN_MATRIX_NULL);
    }

    @Override
    public final ListenableFuture<ImmutableItemList<AccountInfo>> getAllAccounts() {
        return callWith(ResultConverter.FLOAT_MATRIX_NULL);
    }

    @Override
    public final ListenableFuture<AccountInfo> getAccount(String name) {
        // A ValueFunction of kind 0, which calls getAccount(name) on the loaded store.
        return callWith(new ValueFunction(name));
    }

    @Override
    public final void addListener(SessionListener sessionlistener) {
        // The null byte array picks NotifyListenerTask's add action; removeListener uses the
        // two-argument form, which picks remove.
        runOrDefer(new NotifyListenerTask(this, sessionlistener, null));
    }

    @Override
    public final void removeListener(SessionListener sessionlistener) {
        runOrDefer(new NotifyListenerTask(this, sessionlistener));
    }

    @Override
    public final ListenableFuture<Bitmap> loadUnscopedBitmap(String name, int index) {
        return callWith(new BitmapFunction(name, index, null));
    }

    @Override
    public final ListenableFuture<Bitmap> loadScopedBitmap(String name, int index) {
        return callWith(new BitmapFunction(name, index));
    }

    // Uses the loaded store directly, otherwise loads it on the executor first.
    private final <T> ListenableFuture<T> callWith(Function<SessionStore, ListenableFuture<T>> function) {
        // Two calls that arrive before current is set both take the executor path, and each one
        // sets current.
        if (current.get() != null) {
            return function.apply(current.get());
        }
        return
                FutureChain.of(FutureUtils.callAsync(delegate::get, executor))
                        .transformAsync(new SetProviderFunction(this, function), DirectExecutor.INSTANCE);
    }

    /**
     * Shares callWith's rule: it runs inline only when a store is already loaded, so the deferred
     * task always sees current set.
     */
    private void runOrDefer(Runnable runnable) {
        if (current.get() != null) {
            runnable.run();
        } else {
            executor.execute(TaskWrappers.wrap(new SetProviderAndRunTask(this, runnable)));
        }
    }

    public CachedProvider(ExecutorService executorService, Provider<SessionStore> delegate) {
        this.executor = ImmediateFutures.listeningDecorator(executorService);
        this.delegate = ActivityUtils.memoize(delegate);
    }
}
