/*
 * Defaults: results is an empty list, source, callbackType and latency are 0, flags are false, and
 * error, metadata, cacheStatus and origin are null. build passes the builder itself to
 * LookupResult, which copies each field.
 */
package unnamed;

import java.util.List;

public final class LookupResultBuilder {
    List<RankedResult> results = ImmutableList2.empty();
    public int source;
    boolean complete;
    boolean stillCurrent;
    boolean refresh;
    boolean forceRefresh;
    public LookupError error;
    public ResultMetadata metadata;
    public long latency;
    public CacheStatus cacheStatus;
    public int callbackType;
    public RequestOrigin origin;

    /**
     * The list is stored as given, so later changes to the caller's list show in the built result.
     */
    public final void setResults(List<RankedResult> results) {
        this.results = results;
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final void setStillCurrent(boolean stillCurrent) {
        this.stillCurrent = stillCurrent;
    }

    public final void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public final LookupResult build() {
        return new LookupResult(this);
    }
}
