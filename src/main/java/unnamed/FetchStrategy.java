/*
 * Two shared Fetcher instances that choose how BitmapLoader opens an OwnerDataSource stream.
 */
package unnamed;

final class FetchStrategy implements Fetcher {
    static final Fetcher unscopedFetcher = new FetchStrategy(null);
    static final Fetcher scopedFetcher = new FetchStrategy();
    // 0 fetches scoped, anything else unscoped.
    private final int strategy;

    @Override
    public final ListenableFuture fetch(OwnerDataSource client, SourceKey request, int size) {
        switch (strategy) {
            case 0: {
                // The future from openStreamResult carries an AccountModelTarget, which unwrap
                // removes.
                return AccountCacheProvider.unwrap(client.openStreamResult(request, size));
            }
            default: {
                return client.openStream(request, size);
            }
        }
    }

    private FetchStrategy() {
        this.strategy = 0;
    }

    /**
     * Passing any byte array, null included, selects the unscoped strategy.
     */
    private FetchStrategy(byte[] marker) {
        this.strategy = 1;
    }
}
