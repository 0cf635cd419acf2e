/*
 * Abstract base for turning a people list into a ResultMatcher, with static factories for the
 * indexed and the unindexed variants.
 */
package unnamed;

abstract class MatcherFactory {
    static final ResultMatcher EMPTY_MATCHER = new FixedResultMatcher(ImmutableList2.empty());
    public static final int FLAG_NONE = 0;
    public abstract ResultMatcher create(ImmutableList2<PersonData>data);

    public MatcherFactory() {
    }

    public static MatcherFactory indexed(ContactsStore contactsStore, EventSink eventSink, SearchKeyNormalizer normalizer) {
        return new IndexedMatcherFactory(contactsStore, eventSink, normalizer);
    }

    public static MatcherFactory unindexed() {
        return new UnindexedMatcherFactory();
    }
}
