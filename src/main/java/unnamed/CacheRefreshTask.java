/*
 * A Callable run on the manager's executor in one of two modes. The byte[] argument only selects
 * mode 1, which loads contacts and so warms the cache. Mode 0 reloads the cache and reports
 * whether it changed.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CacheRefreshTask implements Callable {
    private final int mode;

    private final ContactsObserver observer;

    @Override
    public final Object call() {
        switch (this.mode) {
        default:
            ContactsObserver contactsObserver = this.observer;
            hzi<ContactEntry> existingCache = contactsObserver.cache;
            // Clearing first forces loadContacts to fetch anew instead of returning the old list.
            // A missing old cache counts as changed.
            contactsObserver.cache = null;
            hzi<ContactEntry> newCache = contactsObserver.loadContacts();
            return Boolean.valueOf(
                    existingCache == null || !ObjectUtils.sameElements(existingCache, newCache));
        case 1:
            return this.observer.loadContacts();
        }
    }

    public CacheRefreshTask(ContactsObserver contactsObserver) {
        this.mode = 0;
        this.observer = contactsObserver;
    }

    public CacheRefreshTask(ContactsObserver contactsObserver, byte[] b) {
        this.mode = 1;
        this.observer = contactsObserver;
    }
}
