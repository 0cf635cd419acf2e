/*
 * Turns one batch of keys into a single cache query when call() runs. The constructor only stores
 * its arguments, so the DAO is reached on whichever thread invokes call(), and each call repeats
 * the same query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads the cached answers for keys of one type that were stored at or after since. */
final class PeopleCallable implements Callable<List<SyncRecord>> {
    private final PeopleFetcherImpl owner;
    private final KeyType type;
    private final List<PersonKey> keys;
    private final long since;

    PeopleCallable(PeopleFetcherImpl owner, KeyType type, List<PersonKey> keys, long since) {
        this.owner = owner;
        this.type = type;
        this.keys = keys;
        this.since = since;
    }

    @Override
    public final List<SyncRecord> call() {
        List<String> values = new ArrayList<>(keys.size());
        for (PersonKey key : keys) {
            values.add(key.value);
        }
        // Only the key values are passed, in the keys' order; the type goes once as its name,
        // since every key shares it.
        return owner.store.rpcCacheDao().find(type.name(), values, since);
    }
}
