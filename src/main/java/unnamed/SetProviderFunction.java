/*
 * Final step of CachedProvider's first-load path. It records the loaded store so later calls skip
 * the executor, then applies the caller's function to that store and returns its future.
 */
package unnamed;

final class SetProviderFunction implements AsyncFunction {
    private final CachedProvider provider;
    private final Function function;

    @Override
    public final ListenableFuture apply(Object o) {
        CachedProvider provider = this.provider;
        Function function = this.function;
        SessionStore session = (SessionStore) o;
        provider.current.set(session);
        return (ListenableFuture)function.apply(session);
    }

    public SetProviderFunction(CachedProvider provider, Function function) {
        this.provider = provider;
        this.function = function;
    }
}
