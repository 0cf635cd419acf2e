/*
 * Keeps a cached list of device contacts and invalidates it when the contacts provider reports a
 * change. loadContacts fills the cache under a lock and registers this observer on first use.
 * onChange either schedules a CacheRefreshTask whose Boolean result goes to CacheRefreshCallback,
 * or simply drops the cache.
 */
package unnamed;

import android.database.ContentObserver;
import android.provider.ContactsContract;

public final class ContactsObserver extends ContentObserver {
    private volatile boolean registered;
    private final Object lock = new Object();

    /**
     * Null means stale, so the next loadContacts fetches again. The field is volatile because
     * onChange and refresh tasks write it from other threads.
     */
    public volatile hzi<ContactEntry> cache;

    public final ContactsChangeListener accountSource;
    final ContactsManager owner;

    public ContactsObserver(ContactsManager manager,
            ContactsChangeListener accountSource) {
        // A null Handler makes onChange run on a binder thread rather than on a looper.
        super(null);
        this.owner = manager;
        this.accountSource = accountSource;

        if (this.owner.isSyncAvailable() && ContactsManager.enabled) {
            // Warms the cache in the background with the mode 1 task.
            this.owner.executor.submit(new CacheRefreshTask(this, null));
        }
    }

    /**
     * Holds the lock so that only one fetch and one observer registration happen at a time.
     * Registration waits for the first load with sync available. Without sync, hzi.c() is returned
     * and not cached.
     */
    public final hzi<ContactEntry> loadContacts() {
        synchronized (this.lock) {
            if (!this.owner.isSyncAvailable()) {
                return hzi.c();
            }
            if (!this.registered) {
                this.owner.context.getContentResolver().registerContentObserver(
                        ContactsContract.Data.CONTENT_URI, true, this);
                this.registered = true;
            }
            hzi<ContactEntry> cached = this.cache;
            if (cached != null) {
                return cached;
            }
            return this.cache = this.owner.fetchContacts("", LogContext.DEFAULT);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        inv cacheRefreshResult;
        // Without a listener nothing uses the changed flag, so the cache is dropped and refetched
        // lazily.
        if (this.accountSource != null) {
            if (this.owner.isSyncAvailable() && ContactsManager.enabled) {
                cacheRefreshResult = this.owner.executor.submit(new CacheRefreshTask(this));
            } else {
                // Sync is off, so no reload happens, but reporting true still tells the listener
                // that contacts changed.
                this.cache = null;
                cacheRefreshResult = ipc.h(Boolean.valueOf(true));
            }
            ipc.v(cacheRefreshResult,
                    new CacheRefreshCallback(this),
                    this.owner.executor);
        } else {
            this.cache = null;
        }
        super.onChange(selfChange);
    }
}
