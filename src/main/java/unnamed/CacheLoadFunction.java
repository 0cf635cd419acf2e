/*
 * An async step that takes a resolved cache provider and starts its lookup for the session's query
 * with the stored options, returning the pending result.
 */
package unnamed;

final class CacheLoadFunction implements AsyncFunction {
    private final LookupSession session;
    private final CacheOptions options;

    @Override
    public final PendingResult apply(Object result) {
        LookupSession session = this.session;
        CacheOptions options = this.options;
        CacheProvider cacheEntry = (CacheProvider)result;
        String tag = ContactsCacheHost.TAG;
        return cacheEntry.lookup(session.query, options);
    }

    public CacheLoadFunction(LookupSession session, CacheOptions options) {
        this.session = session;
        this.options = options;
    }
}
