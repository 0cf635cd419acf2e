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

    LookupResult(LookupResultBuilder builder) {
        this.results = builder.results;
        this.source = builder.source;
        this.complete = builder.complete;
        this.stillCurrent = builder.stillCurrent;
        this.refresh = builder.refresh;
        this.forceRefresh = builder.forceRefresh;
        this.error = builder.error;
        this.metadata = builder.metadata;
    }

    public static LookupResultBuilder newBuilder() {
        return new LookupResultBuilder();
    }

    public static LookupResultBuilder builder() {
        return new LookupResultBuilder();
    }
}
