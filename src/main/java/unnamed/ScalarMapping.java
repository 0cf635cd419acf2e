package unnamed;

/** concatMap over a single known value: the mapper's stream for that value is the whole result. */
public final class ScalarMapping {
    private ScalarMapping() {
    }

    @SuppressWarnings("unchecked")
    public static <T, R> DeferredResult<R> map(T value,
            Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        return (DeferredResult<R>) mapper.apply(value);
    }
}
