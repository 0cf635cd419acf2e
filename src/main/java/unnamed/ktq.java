package unnamed;

/** A disposable subscriber whose methods go by short names: c a value, b the error, a completion. */
public abstract class ktq<T> extends BaseAsyncTask<T> {
    public abstract void c(Object value);

    public abstract void b(Throwable error);

    public abstract void a();

    @Override
    public final void onNext(T value) {
        c(value);
    }

    @Override
    public final void onError(Throwable error) {
        b(error);
    }

    @Override
    public final void onComplete() {
        a();
    }
}
