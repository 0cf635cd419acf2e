package unnamed;

/** The top-N people of an account, answered from a cache that refreshes itself. */
public interface PeopleCache {
    /** Answers the query through callback, possibly on another thread. */
    void search(String query, CacheOptions options, ResultConsumer<TopNResult> callback);

    ListenableFuture<TopNResult> search(String query, CacheOptions options);

    CacheStatus getCacheStatus();

    /** The device contact entries of a result, or null when none are indexed. */
    ImmutableList2<ContactEntry> getContactEntries(ResultItem resultItem);

    PersonData getPerson(PersonKey personKey);

    int getPeopleCount();
}
