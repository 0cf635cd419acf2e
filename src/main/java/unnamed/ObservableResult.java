package unnamed;

/**
 * A value computed from the database that is recomputed when its tables change, while observed.
 * onStart and onCancel mark the first active observer and the last one going away.
 */
public abstract class ObservableResult<T> extends ObservableData<T> {
    protected abstract void onStart();

    protected abstract void onCancel();

    @Override
    protected final void a() {
        onStart();
    }

    @Override
    protected final void j() {
        onCancel();
    }

    final void postValue(T value) {
        g(value);
    }
}
