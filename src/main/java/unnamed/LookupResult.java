package unnamed;

import java.util.List;

/** One batch of ranked results from a lookup source (source: 2 device, 3 cache, 5 fetch). */
public final class LookupResult {
    public final List<RankedResult> results;
    public final int source;
    public final boolean complete;
    public final boolean stillCurrent;
    public final boolean refresh;
    public final boolean forceRefresh;
    public final LookupError error;
    public final ResultMetadata metadata;
    // How long the source took to answer, in milliseconds.
    public final long latency;
    // How complete the top-N cache was when a cache batch was answered; null for other sources.
    public final CacheStatus cacheStatus;
    // Which of the source's callbacks reported the batch.
    public final int callbackType;
    // For a fetch batch: the kind of answer the fetch got.
    public final RequestOrigin origin;

    LookupResult(LookupResultBuilder builder) {
        this.results = builder.results;
        this.source = builder.source;
        this.complete = builder.complete;
        this.stillCurrent = builder.stillCurrent;
        this.refresh = builder.refresh;
        this.forceRefresh = builder.forceRefresh;
        this.error = builder.error;
        this.metadata = builder.metadata;
        this.latency = builder.latency;
        this.cacheStatus = builder.cacheStatus;
        this.callbackType = builder.callbackType;
        this.origin = builder.origin;
    }

    public static LookupResultBuilder newBuilder() {
        return new LookupResultBuilder();
    }

    public static LookupResultBuilder builder() {
        return new LookupResultBuilder();
    }
}
