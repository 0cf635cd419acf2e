/*
 * Merges the per-key-type lists of SyncRecords into a PeopleResult. Every known key starts as
 * excluded, and each record is turned back into a PersonKey. A record without payload is marked
 * resolved, while one with payload becomes a SessionState2 future, refreshed when enabled and
 * needed. Records at or before the age cutoff also go into the ordered set, and the result
 * completes once every session future succeeds.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Maps the cached records found for each key type into a {@link PeopleResult} */
final class PeopleResultCollector implements AsyncFunction {
    private final PeopleFetcherImpl owner;
    private final ParcelableRef peopleConfig;
    private final List knownPeople;
    @Override
    public final ListenableFuture apply(Object o) {
    PeopleFetcherImpl owner = this.owner;
    ParcelableRef peopleConfig = this.peopleConfig;
    List knownPeople = this.knownPeople;
    List results = (List)o;
      long elapsed = System.currentTimeMillis();
      long serverNowMicros = peopleConfig.refreshAgeMs;
      // The cutoff is the current time minus refreshAgeMs. With 300000 at time 1,000,000 the
      // cutoff is 700,000, so a record stamped 650,000 is added to ordered whatever its payload.
      long clientNowMillis = elapsed - serverNowMicros;
      ResultBuilder builder = PeopleResult.newBuilder();
      builder.resultKind = 8;
      builder.scope = 2;
      // Keys that no record mentions stay in excluded, which ResultBuilder.build passes to
      // PeopleResult as missing.
      builder.excluded.addAll(knownPeople);
      ImmutableMap.Builder gaia = ImmutableMap.builder();
      Iterator iterator = results.iterator();
      while (iterator.hasNext()) {
        Iterator iterator2 = ((List)iterator.next()).iterator();
        while (iterator2.hasNext()) {
          SyncRecord record = (SyncRecord) iterator2.next();
          PersonKeyBuilder k = PersonKey.newBuilder();
          k.setType(KeyType.parse(record.id));
          k.setValue(record.key);
          PersonKey key = k.build();
          ByteString obj = record.payload;
          if (obj == null) {
            builder.markResolved(key);
          } else {
            SessionStateBuilder sessionState = SessionState2.newBuilder();
            sessionState.setPayload(obj);
            sessionState.setSourceType(Provenance.PAPI_LIST_PEOPLE_BY_KNOWN_ID);
            SessionState2 s = sessionState.build();
            gaia.put(key, CacheRefreshFlags.enabled() && owner.clients.isPresent() && s.needsRefresh()
                    ? owner.clients.get().refreshSession(s, LogContext.DEFAULT)
                    : ImmediateFutures.immediateFuture(s));
          }
          if (record.timestamp <= clientNowMillis) {
            ImmutableSet.Builder<PersonKey> unknowns = builder.ordered;
            unknowns.add(key);
          }
        }
      }
      hzo<PersonKey, ListenableFuture<?>> cache = gaia.build();
      return ImmediateFutures.whenAllSucceed(cache.values()).call(new ResultCollector(cache, builder, null), DirectExecutor.INSTANCE);
    }
    public PeopleResultCollector(PeopleFetcherImpl owner, ParcelableRef peopleConfig, List knownPeople) {
        this.owner = owner;
        this.peopleConfig = peopleConfig;
        this.knownPeople = knownPeople;
    }
}
