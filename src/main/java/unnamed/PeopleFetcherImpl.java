/*
 * Looks up people by grouping the requested keys by key type, running one PeopleCallable per type
 * on the executor, and merging the per-type results through PeopleResultCollector. A Duration is
 * started before any work, and SyncFailureHandler logs success or failure when the merged future
 * completes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** {@link PeopleFetcher} that looks up the requested keys per key type on its executor */
public final class PeopleFetcherImpl implements PeopleFetcher {
  public final WriteSession store;
  private final ListeningExecutor executor;
  public final EventSink eventSink;
  public final AccountModelTarget<SessionRefresher> clients;
  /** Fetches people by {@link PersonKey} */
  @Override
  public final ListenableFuture<PeopleResult> fetchPeople(
      ParcelableRef peopleConfig, List<PersonKey> known) {
    // The Duration is started first so the logged duration covers grouping, every lookup and the
    // merge.
    Duration duration = eventSink.asObservable();
    GroupingBuilder builder = new GroupingBuilder();
    Iterator iterator = known.iterator();
    while (iterator.hasNext()) {
      PersonKey personKey = (PersonKey) iterator.next();
      builder.put(personKey.type, personKey);
    }
    GroupedMap requestsByKeyType = ValueFormatter.toGrouped(builder);
    List futures = new ArrayList();
    Iterator iterator2 = requestsByKeyType.keySet().iterator();
    while (true) {
      if (!iterator2.hasNext()) {
        break;
      }
      KeyType type = (KeyType) iterator2.next();
      // Each callable gets the same cutoff: the current time minus the config's maxAgeMs. With
      // maxAgeMs 60000 at time 1,000,000, the cutoff is 940,000.
      PeopleCallable callable =
              new PeopleCallable(
                      this,
                      type,
                      requestsByKeyType.get(type),
                      (System.currentTimeMillis() - peopleConfig.maxAgeMs));
      futures.add(executor.submit(callable));
    }
    // The transform and the callback both run on the direct executor, in the thread that completes
    // the combined future.
    ListenableFuture syncGateway =
            AbstractTransformFuture.create(
                    ImmediateFutures.allAsList(futures),
                    new PeopleResultCollector(this, peopleConfig, known),
                    DirectExecutor.INSTANCE);
    SyncFailureHandler syncFailureHandler = new SyncFailureHandler(this, duration);
    ImmediateFutures.addCallback(syncGateway, syncFailureHandler, DirectExecutor.INSTANCE);
    return (ListenableFuture<PeopleResult>) syncGateway;
  }
  public PeopleFetcherImpl(WriteSession store, ListeningExecutor executor, EventSink eventSink, AccountModelTarget<SessionRefresher> clients) {
    this.store = store;
    this.executor = executor;
    this.eventSink = eventSink;
    this.clients = clients;
  }
}
