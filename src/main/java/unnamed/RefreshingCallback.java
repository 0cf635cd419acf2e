/*
 * A LoadCallback that, besides the superclass handling, converts cache and device results into
 * LookupResults for two separate listeners. TopN results go to listCallback tagged source 3, and
 * device results go to contactCallback tagged source 2. Each is converted against this object's
 * own request and options, not those passed to the superclass.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

final class RefreshingCallback extends LoadCallback {
    final ResultCallback listCallback;
    final ResultCallback contactCallback;

    final ContactsCacheHost owner;
    final LookupSession request;
    final CacheOptions options;

    @Override
    public final void onTopN(TopNResult cacheResult) {
        // The superclass sees the raw cache result first; the converted list is sent afterwards.
        super.onTopN(cacheResult);

        SourceStatus status = SourceStatus.of(1, cacheResult.statusCode);
        // When the freshness flag is off, results are always marked not current.
        boolean stillCurrent = 
                FreshnessFlags.enabled() 
                ? this.request.isCurrent(this.listCallback) 
                : false;
        ResultCallback callback = this.listCallback;

        LookupResultBuilder browseResultBuilder = LookupResult.builder();
        browseResultBuilder.affinityContext = cacheResult.affinityContext;
        // The number 1 here is the same one given to SourceStatus.of above; device handling uses 4
        // in both places.
        browseResultBuilder.setResults(this.owner.convertCacheResults(cacheResult.contacts, this.request, this.options, 
                                true, true, 1));
        browseResultBuilder.lastUpdatedTime = cacheResult.lastUpdatedTime;
        browseResultBuilder.status = status;
        browseResultBuilder.setStillCurrent(stillCurrent);
        browseResultBuilder.resultContext = cacheResult.resultContext;
        browseResultBuilder.setComplete(cacheResult.complete);
        browseResultBuilder.source = 3;

        callback.onResult(browseResultBuilder.build());
    }

    @Override
    public final void onDevice(DeviceResult deviceResult) {
        // Unlike onTopN, the superclass handler is not called for device results.
        SourceStatus status = SourceStatus.of(4, deviceResult.statusCode);

        LinkedList<RankedContact> rankedContactList = new LinkedList<>();

        List contacts = deviceResult.contacts;
        // The contacts must be an ArrayImmutableList, or the cast throws ClassCastException.
        int contactCount = ((ArrayImmutableList) contacts).size;
        for (int i = 0; i < contactCount; ++i) {
            // Each device contact is turned into a ranked contact, keeping the original order,
            // before conversion.
            rankedContactList.add(((DeviceContact)contacts.get(i)).contactBuilder().build());
        }

        boolean stillCurrent = 
                FreshnessFlags.enabled() 
                ? this.request.isCurrent(this.contactCallback)
                : false;
        ResultCallback callback = this.contactCallback;

        LookupResultBuilder publishBuilder = LookupResult.builder();
        publishBuilder.setResults(this.owner.convertContacts(rankedContactList, this.request, this.options, 
                true, true, 4));
        publishBuilder.setStillCurrent(stillCurrent);
        publishBuilder.status = status;
        publishBuilder.source = 2;

        callback.onResult(publishBuilder.build());
    }

    /**
     * The first four arguments go only to the superclass; the request, options and two callbacks
     * are this class's own.
     */
    public RefreshingCallback(ContactsCacheHost owner, LookupSession superRequest, 
            CacheOptions superOptions, ResultCallback superCallback, LookupSession request, 
            ResultCallback listCallback, CacheOptions options, ResultCallback contactCallback) {
        super(owner, superRequest, superOptions, superCallback);
        this.owner = owner;
        this.request = request;
        this.listCallback = listCallback;
        this.options = options;
        this.contactCallback = contactCallback;
    }
}
