package unnamed;

/** Delivers the values of all its sources as they come; completes once every source has. */
public final class MergedAsyncStream<T> extends DeferredResult<T> {
    private final DeferredResult<? extends T>[] sources;

    public MergedAsyncStream(DeferredResult<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    void runInto(Emitter<T> emitter) throws Exception {
        DeferredResult.<DeferredResult<? extends T>>fromArray(sources).<T>flatMap(source -> source).runInto(emitter);
    }
}
