package unnamed;

import java.util.List;

/**
 * One batch reported to a lookup session's listener: the newly ranked results, numbered from
 * nextIndex, and the batch's place in the sequence of reports.
 */
public final class RequestParams {
    public final List<RankedResult> results;
    public final int resultSource;
    public final boolean complete;
    public final int sequenceNumber;
    public final int nextIndex;
    public final LookupSession lookup;
    public final Integer errorCode;
    public final ResultMetadata metadata;
    // The source's answer time (ms), cache completeness and callback, as its batch reported them.
    public final long latency;
    public final CacheStatus cacheStatus;
    public final int callbackType;

    RequestParams(RequestParamsBuilder builder) {
        this.results = builder.results;
        this.resultSource = builder.resultSource;
        this.complete = builder.complete;
        this.sequenceNumber = builder.sequenceNumber;
        this.nextIndex = builder.nextIndex;
        this.lookup = builder.lookup;
        this.errorCode = builder.errorCode;
        this.metadata = builder.metadata;
        this.latency = builder.latency;
        this.cacheStatus = builder.cacheStatus;
        this.callbackType = builder.callbackType;
    }

    public static RequestParamsBuilder newBuilder() {
        return new RequestParamsBuilder();
    }
}
