/*
 * Shares remote lookups between overlapping fetchPeople calls. A key that already has a future in
 * pendingByKey reuses it, and all other keys go together into one AutocompleteLookup run on the
 * executor and stored under each of those keys. That lookup is then handed to LookupCallback,
 * which removes its keys from pendingByKey and logs timings, and to LookupCacheWriter, which
 * queues records built from the response through resultSink. fetchPeople is synchronized, so its
 * reads and puts on pendingByKey never interleave between two of its calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AutocompleteCoordinator implements PeopleFetcher {
    /**
     * Maps each key to its in-flight lookup, from fetchPeople's put until LookupCallback removes
     * the lookup's keys.
     */
    final ConcurrentHashMap<ContactIdentifier, inv<LookupResponse>> pendingByKey = new ConcurrentHashMap<>();
    public final String cacheManager;
    public final PeopleServiceConnection rpcClient;
    public final AccountKey account;
    private final inx executor;
    public final EventSink logger;
    public final RpcCacheDeps resultSink;
    public final hvk<SessionRefresher> configFuture;

    public AutocompleteCoordinator(String cacheManager, PeopleServiceConnection rpcClient, AccountKey account, inx executor, EventSink logger, RpcCacheDeps resultSink, hvk configFuture) {
        this.cacheManager = cacheManager;
        this.rpcClient = rpcClient;
        this.account = account;
        this.executor = executor;
        this.logger = logger;
        this.resultSink = resultSink;
        this.configFuture = configFuture;
    }

    @Override
    public final synchronized inv<PeopleResult> fetchPeople(ParcelableRef request, List<PersonKey> list) {
        // Logged-out accounts get an immediate result with every key marked resolved, and no
        // lookup is started.
        if (PeopleStackFlags.checkLoginState() && this.account.status != AccountStatus.SUCCESS_LOGGED_IN) {
            ResultBuilder builder = PeopleResult.newBuilder();
            builder.resultKind = 9;
            builder.scope = 18;
            builder.markAllResolved(list);
            return ipc.h(builder.build());
        }
        // Keys already being looked up reuse the in-flight future; the rest share one new lookup.
        Set set = new HashSet<>();
        // Parallel lists: for [A, B] with A pending, list1 is [A, B] and list2 is [A's future, the
        // new lookup].
        List list1 = new ArrayList<>();
        List list2 = new ArrayList<>();
        for (PersonKey key : list) {
            inv<LookupResponse> cached = this.pendingByKey.get(key);
            if (cached != null) {
                list1.add(key);
                list2.add(cached);
            } else {
                set.add(key);
            }
        }
        if (!set.isEmpty()) {
            hzi keys = hzi.q(set);
            hwd timer = this.logger.startTimer();
            inv lookup = ipc.m(new AutocompleteLookup(this, request, keys), this.executor);
            for (ContactIdentifier key : (Set<ContactIdentifier>) set) {
                list1.add(key);
                list2.add(lookup);
                this.pendingByKey.put(key, lookup);
            }
            // Stored first, so a lookup that is already done still removes its keys.
            ipc.v(lookup, new LookupCallback(this, keys, timer), imt.INSTANCE);
            ipc.v(lookup, new LookupCacheWriter(this, keys), this.executor);
        }
        return ipc.t(ilu.g(ipc.o(list2), new PeopleMapper(this, list, list1), this.executor));
    }
}
