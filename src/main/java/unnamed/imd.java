package unnamed;

/** An AsyncFunction whose method goes by a. */
public interface imd<I, O> extends AsyncFunction<I, O> {
    inv<O> a(I input) throws Exception;

    @Override
    default ListenableFuture<O> apply(I input) throws Exception {
        return a(input);
    }
}
