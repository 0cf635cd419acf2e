package unnamed;

/** A source for DeferredResult.create: emits its values, error or completion into the callback. */
public interface ImageTask<T> {
    void execute(Callback<T> callback);
}
