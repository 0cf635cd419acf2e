package unnamed;

/**
 * The values of source, each mapped to a stream and run one after another: DeferredResult.concatMap
 * under the name the upload dialog builds. The prefetch count doesn't matter here, since every
 * emission is pushed straight on.
 */
public final class ConcatMappedResult<T, R> extends DeferredResult<R> {
    private final DeferredResult<R> mapped;

    public ConcatMappedResult(DeferredResult<T> source,
            Function<? super T, ? extends DeferredResult<? extends R>> mapper, int prefetch) {
        this.mapped = source.concatMap(mapper);
    }

    @Override
    final void runInto(Emitter<R> emitter) throws Exception {
        mapped.runInto(emitter);
    }
}
