package unnamed;

import java.util.concurrent.Callable;

/**
 * Loads the device contacts that match the session's normalized query. It hands over the
 * provider's settings, sink and logger, and the session options.
 */
final class SuggestionsCallable implements Callable {
    private final ContactSuggestionsProvider owner;
    private final LookupSession request;

    @Override
    public final Object call() {
        ContactSuggestionsProvider contactSuggestionsProvider = owner;
        LookupSession lookupSession = request;
        return DeviceContactsLoader.loadContacts(contactSuggestionsProvider.context, lookupSession.normalizedQuery, contactSuggestionsProvider.settings, contactSuggestionsProvider.sink, contactSuggestionsProvider.eventLogger, lookupSession.options);
    }

    public SuggestionsCallable(final ContactSuggestionsProvider owner, final LookupSession request) {
        super();
        this.owner = owner;
        this.request = request;
    }
}
