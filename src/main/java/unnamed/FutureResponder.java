package unnamed;

/** Completes a search's future with the cache's state once the refresh it waits on has ended. */
final class FutureResponder implements RefreshResultListener {
    private final TopNPeopleCache cache;
    private final SettableFuture<TopNResponse> future;

    FutureResponder(TopNPeopleCache cache, SettableFuture<TopNResponse> future) {
        this.cache = cache;
        this.future = future;
    }

    @Override
    public final void onResult(RefreshDataResponse result) {
        // Whatever the refresh's status, the answer is the state the holder has now.
        future.set(cache.cacheHolder.get());
    }
}
