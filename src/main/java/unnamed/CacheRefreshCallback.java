/*
 * Runs when a contacts refresh finishes. a logs the Throwable under ContactsManager.TAG and
 * records an event with it as cause. b passes a true Boolean result on to the observer's listener
 * as a contacts change.
 */
package unnamed;

import android.util.Log;

final class CacheRefreshCallback implements inh {
    final ContactsObserver owner;

    @Override
    public final void a(Throwable th) {
        Log.e(ContactsManager.TAG, "Error rebuilding autocompletion cache (device contacts).", th);
        EventBuilder event = EventLogging.newEventBuilder(owner.owner.logger, LogContext.DEFAULT);
        event.setAction(23);
        event.setStatus(4);
        event.setCause(th);
        event.log();
    }

    @Override
    public final void b(Object result) {
        // The result is the Boolean from CacheRefreshTask's mode 0, or the true that onChange
        // supplies directly.
        if (((Boolean) (Boolean) result).booleanValue()) {
            owner.accountSource.onContactsChanged();
        }
    }

    public CacheRefreshCallback(ContactsObserver contactsObserver) {
        this.owner = contactsObserver;
    }
}
