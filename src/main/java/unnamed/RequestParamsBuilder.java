/*
 * Collects one lookup batch's fields for RequestParams: setters cover most fields, resultSource,
 * errorCode and latency are assigned directly, and build passes the builder itself to the
 * RequestParams constructor.
 */
package unnamed;

import java.util.List;

public final class RequestParamsBuilder {
    /**
     * Fields never set keep Java's defaults: null for objects, 0 for numbers and false for
     * complete.
     */
    List<RankedResult> results;
    public int resultSource;
    boolean complete;
    int sequenceNumber;
    int nextIndex;
    LookupSession lookup;
    /**
     * An Integer, so an unset null stays distinct from a code of 0.
     */
    public Integer errorCode;
    ResultMetadata metadata;
    public long latency;
    CacheStatus cacheStatus;
    int callbackType;

    public final void setResults(List<RankedResult> results) {
        // Stores ImmutableList2.copyOf(results) rather than the caller's list itself.
        this.results = ImmutableList2.copyOf(results);
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public final void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public final void setSession(LookupSession lookup) {
        this.lookup = lookup;
    }

    public final void setMetadata(ResultMetadata metadata) {
        this.metadata = metadata;
    }

    public final void setCacheStatus(CacheStatus cacheStatus) {
        this.cacheStatus = cacheStatus;
    }

    public final void setCallbackType(int callbackType) {
        this.callbackType = callbackType;
    }

    public final RequestParams build() {
        return new RequestParams(this);
    }
}
