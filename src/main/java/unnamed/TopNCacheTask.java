/*
 * A Runnable that asks the owner's TopN cache to build results for the request's query and
 * delivers them to onTopN through a CallbackAdapter2.
 */
package unnamed;

import android.util.Log;

final class TopNCacheTask implements Runnable {
    private final ContactsCacheHost owner;
    private final LookupSession request;
    private final CacheOptions options;
    private final LoadCallback callback;

    @Override
    public final void run() {
        ContactsCacheHost owner = this.owner;
        LookupSession request = this.request;
        CacheOptions options = this.options;
        LoadCallback callback = this.callback;
        try {
            Checks.checkNotNull(owner.topNCache).buildCache(request.query, options, new CallbackAdapter2(callback));
        } catch (Exception e) {
            Log.e(ContactsCacheHost.TAG, "Uncaught exception building TopN cache.", e);

            // The event is built from the request's own options, not from the cache options passed
            // in.
            EventBuilder event = EventLogging.newEventBuilder(owner.eventLogger, request.options);
            event.setEventType(18);
            event.setStatus(3);
            event.setException(e);
            event.log();

            // On failure the callback still gets a TopN result: status 3, the default affinity
            // context and an empty contact list.
            TopNResultBuilder cacheResultBuilder = TopNResult.builder();
            cacheResultBuilder.setStatus(3);
            cacheResultBuilder.setAffinityContext(AffinityContext.DEFAULT);
            cacheResultBuilder.setContacts(CollectionUtils.empty());

            callback.onTopN(cacheResultBuilder.build());
        }
    }

    public TopNCacheTask(
            ContactsCacheHost owner, 
            LookupSession request, 
            CacheOptions options, 
            LoadCallback callback) {
        this.owner = owner;
        this.request = request;
        this.options = options;
        this.callback = callback;
    }
}
