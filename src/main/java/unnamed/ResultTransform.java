package unnamed;

/** Turns the state a search waited for into its answer, through the cache's buildResult. */
final class ResultTransform implements Function<TopNResponse, TopNResult> {
    private final TopNPeopleCache cache;
    private final String query;
    private final boolean wait;
    private final int flags;
    private final Duration timer;

    ResultTransform(TopNPeopleCache cache, String query, boolean wait, int flags, Duration timer) {
        this.cache = cache;
        this.query = query;
        this.wait = wait;
        this.flags = flags;
        this.timer = timer;
    }

    @Override
    public final TopNResult apply(TopNResponse state) {
        return cache.buildResult(state, query, wait, flags, timer);
    }
}
