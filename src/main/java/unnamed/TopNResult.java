package unnamed;

/**
 * The people cache's answer to one query: its status, the matching people, where the cached data
 * came from and when, and how the answer came about (resultContext).
 */
public final class TopNResult {
    public final int statusCode;
    public final AffinityContext affinityContext;
    public final ImmutableList2<PersonData> contacts;
    public final int dataSource;
    public final Long lastUpdatedTime;
    public final ResultStatus resultContext;
    public final boolean complete;

    TopNResult(TopNResultBuilder builder) {
        this.statusCode = builder.status;
        this.affinityContext = builder.affinityContext;
        this.contacts = builder.contacts;
        this.dataSource = builder.dataSource;
        this.lastUpdatedTime = builder.lastUpdatedTime;
        this.resultContext = builder.resultContext;
        this.complete = builder.complete;
    }

    public static TopNResultBuilder builder() {
        return new TopNResultBuilder();
    }
}
