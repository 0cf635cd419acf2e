package unnamed;

/**
 * A value computed from the database that is recomputed when its tables change, while observed.
 * onStart and onCancel mark the first active observer and the last one going away.
 */
public abstract class ObservableResult<T> extends ObservableData<T> {
    private volatile boolean active;

    protected abstract void onStart();

    protected abstract void onCancel();

    @Override
    protected final void a() {
        active = true;
        onStart();
    }

    @Override
    protected final void j() {
        active = false;
        onCancel();
    }

    final boolean hasActiveObservers() {
        return active;
    }

    final void postValue(T value) {
        g(value);
    }
}
