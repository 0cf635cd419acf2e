/*
 * A Runnable with two jobs chosen by constructor argument order: mode 0 asks the owner's loader
 * for live results, and mode 1 loads device contacts. Both hand results to a LoadCallback through
 * a CallbackAdapter2. If loading throws, the task logs the error and records a failure event on
 * the owner's event logger. It then calls the matching callback method directly with a status-3
 * result, so callers are still answered.
 */
package unnamed;

import android.util.Log;

final class LoadTask implements Runnable {
    /**
     * 0 means live loading and 1 means device loading; only the constructors set it.
     */
    private final int mode;

    private final LoadCallback callback;
    private final ContactsCacheHost owner;
    private final LookupSession request;

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                ContactsCacheHost owner = this.owner;
                LoadCallback callback = this.callback;
                LookupSession request = this.request;
                try {
                    // The byte[] overload routes the loader's result to onLive.
                    owner.loader.loadLive(owner.handle, new 
                            CallbackAdapter2(callback, (byte[])null), request.query, 
                            request.options);
                } catch (Exception e) {
                    Log.e(ContactsCacheHost.TAG, "Uncaught exception loading live results", e);
                    
                    EventBuilder event = EventLogging.newEventBuilder(owner.eventLogger, request.options);
                    event.setEventType(19);
                    event.setStatus(6);
                    event.setException(e);
                    event.log();
                    
                    LiveResultBuilder requestBuilder = LiveResult.builder();
                    requestBuilder.status = 3;
                    
                    callback.onLive(requestBuilder.build());
                }
                break;
            }
            default: {
                ContactsCacheHost owner = this.owner;
                LookupSession request = this.request;
                LoadCallback callback = this.callback;
                try {
                    DeviceContactsSource deviceLoader = owner.deviceLoader;
                    String query = request.query;
                    ResultCallback resultCallback = new CallbackAdapter2(callback, (char[])null);
                    LogContext options = request.options;
                    // A null query throws null. The resulting NullPointerException falls to the
                    // outer catch, and the callback receives status 3.
                    if (query == null) {
                        throw null;
                    }
                    boolean canLoad = ((DeviceContactsLoader) deviceLoader).canLoad();
                    // Stays 2 on success; the inner catch switches it to 3.
                    int status = 2;
                    if (canLoad) {
                        // Starts empty so that a failed query still reports an empty contact list.
                        CollectionUtils deviceContacts = CollectionUtils.empty();
                        try {
                            Duration timer = ((DeviceContactsLoader) deviceLoader).eventLogger.startTimer();
                            // A non-empty query runs queryContacts and logs latency event 9. An
                            // empty query logs 7, except when the cache flag is on and a cache
                            // exists, where 8 is logged only if its contacts were already filled.
                            // For example, an empty query with the flag on and a cache whose
                            // contacts are null runs load() and logs 7.
                            if (query.isEmpty()) {
                                int latencyEvent = 7;
                                if (DeviceCacheFlags.enabled()) {
                                    DeviceContactsCache cache = ((DeviceContactsLoader) deviceLoader).cachedContacts;
                                    if (cache != null) {
                                        // a filled cache is logged as its own latency event
                                        if (cache.contacts != null) {
                                            latencyEvent = 8;
                                        }
                                        DeviceContactsCache currentCache = ((DeviceContactsLoader) deviceLoader).cachedContacts;
                                        CollectionUtils<DeviceContact> cachedContacts = currentCache.contacts;
                                        if (cachedContacts != null) {
                                            deviceContacts = cachedContacts;
                                        } else {
                                            // Contacts that are not yet filled are loaded through
                                            // the cache's load().
                                            deviceContacts = currentCache.load();
                                        }
                                        EventLogging.logLatency(((DeviceContactsLoader) deviceLoader).eventLogger, latencyEvent, timer, options);
                                    } else {
                                        deviceContacts = ((DeviceContactsLoader) deviceLoader).queryContacts(query, options);
                                        EventLogging.logLatency(((DeviceContactsLoader) deviceLoader).eventLogger, 7, timer, options);
                                    }
                                } else {
                                    deviceContacts = ((DeviceContactsLoader) deviceLoader).queryContacts(query, options);
                                    EventLogging.logLatency(((DeviceContactsLoader) deviceLoader).eventLogger, 7, timer, options);
                                }
                            } else {
                                deviceContacts = ((DeviceContactsLoader) deviceLoader).queryContacts(query, options);
                                EventLogging.logLatency(((DeviceContactsLoader) deviceLoader).eventLogger, 9, timer, options);
                            }
                        } catch (RuntimeException e) {
                            Log.e(DeviceContactsLoader.TAG, "Error loading device contacts.", e);
                            EventBuilder event = EventLogging.newEventBuilder(((DeviceContactsLoader) deviceLoader).eventLogger, options);
                            event.setEventType(22);
                            event.setStatus(4);
                            event.setException(e);
                            event.log();
                            status = 3;
                        }
                        DeviceResultBuilder resultBuilder = DeviceResult.builder();
                        resultBuilder.status = status;
                        resultBuilder.setContacts(deviceContacts);
                        // The result goes through the char[] adapter, which calls onDevice.
                        resultCallback.onResult(resultBuilder.build());
                        return;
                    }
                    // A loader that cannot load reports status 2 with no contacts set.
                    resultCallback.onResult(DeviceResult.forStatus(2));
                    return;
                } catch (RuntimeException e) {
                    Log.e(ContactsCacheHost.TAG, "Uncaught exception loading device contacts", e);

                    EventBuilder event = EventLogging.newEventBuilder(owner.eventLogger, request.options);
                    event.setEventType(17);
                    event.setStatus(4);
                    event.setException(e);
                    event.log();

                    callback.onDevice(DeviceResult.forStatus(3));
                    return;
                }
            }
        }
    }

    /**
     * The argument order (owner, callback, request) selects live loading.
     */
    public LoadTask(ContactsCacheHost owner, LoadCallback callback, LookupSession request) {
        this.mode = 0;
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }

    /**
     * The argument order (owner, request, callback) selects device loading.
     */
    public LoadTask(ContactsCacheHost owner, LookupSession request, LoadCallback callback) {
        this.mode = 1;
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }
}
