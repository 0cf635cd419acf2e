package unnamed;

/**
 * Receives the values, the error or the completion of a DeferredResult. As a Consumer it takes
 * plain values, so RPC observers can hand responses straight to it.
 */
public interface Callback<T> extends Consumer<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
