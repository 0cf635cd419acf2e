package unnamed;

/** A FutureCallback whose methods go by short names: a the failure, b the value. */
public interface inh<V> extends FutureCallback<V> {
    void a(Throwable error);

    void b(V result);

    @Override
    default void onSuccess(V result) {
        b(result);
    }

    @Override
    default void onFailure(Throwable error) {
        a(error);
    }
}
