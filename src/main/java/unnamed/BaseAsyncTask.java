package unnamed;

/**
 * A subscriber of a DeferredResult that can be disposed. Subclasses take values in onNext or
 * onSuccess and the error in onError or onFailure; onStart runs when the subscription begins.
 */
public abstract class BaseAsyncTask<T> implements Callback<T>, Disposable {
    private Disposable subscription;
    private boolean disposedEarly;

    /** Called by DeferredResult.subscribe with the handle of the run. */
    final void attach(Disposable handle) {
        synchronized (this) {
            if (!disposedEarly) {
                subscription = handle;
                handle = null;
            }
        }
        if (handle != null) {
            handle.dispose();
            return;
        }
        onStart();
    }

    protected void onStart() {}

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    public void onSuccess(T value) {}

    @Override
    public void onError(Throwable error) {
        onFailure(error);
    }

    public void onFailure(Throwable error) {}

    @Override
    public void onComplete() {}

    @Override
    public final void accept(T value) {
        onNext(value);
    }

    @Override
    public final void dispose() {
        Disposable handle;
        synchronized (this) {
            disposedEarly = true;
            handle = subscription;
        }
        if (handle != null) {
            handle.dispose();
        }
    }

    @Override
    public final synchronized boolean isDisposed() {
        return disposedEarly;
    }
}
