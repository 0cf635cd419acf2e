package unnamed;

/** A result handed on wrapped; the mapper of kind 17 takes it out again. */
public final class ResultWrapper<T> {
    public final T result;

    public ResultWrapper(T result) {
        this.result = result;
    }
}
