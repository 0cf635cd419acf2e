package unnamed;

/** An AsyncCallable whose method goes by a. */
public interface imc<V> extends AsyncCallable<V> {
    inv<V> a() throws Exception;

    @Override
    default ListenableFuture<V> call() throws Exception {
        return a();
    }
}
