/*
 * Answers a query from a prebuilt bucket index by returning the bucket for the query's first
 * normalized character. Any person indexed under that key matches, whatever the rest of the query
 * is. A blank or null query returns every person.
 */
package unnamed;

final class PrefixLookupMatcher implements ResultMatcher {
    private final SearchKeyNormalizer keyer;
    private final ImmutableList2<PersonData> allResults;
    private final EventSink eventLogger;
    private final ImmutableIndex<Character, PersonData> bucketIndex;

    @Override
    public final ImmutableList2<PersonData> match(String query) {
        query = StringUtil.nullToEmpty(query).trim();

        if (StringUtil.isNullOrEmpty(query)) {
            return allResults;
        }

        // For "smith" the key is 's', and the whole s bucket is returned, including people who
        // matched only on another token starting with s.
        Character key = this.keyer.toBucketKey(query);
        ImmutableList2<PersonData> matches = this.bucketIndex.get(key);

        if (key.equals(SearchKeyNormalizer.UNKNOWN_KEY)) {
            EventLogging.logSimpleEvent(this.eventLogger, 23, LogContext.DEFAULT);
        }
        // Logs the bucket size as a whole percentage of all people.
        EventLogging.logCountedEvent(this.eventLogger, 21, (int) (100.0F * matches.size() / allResults.size()), LogContext.DEFAULT);
        return matches;
    }

    public PrefixLookupMatcher(EventSink eventLogger, SearchKeyNormalizer keyer, ImmutableList2<PersonData> allResults, ImmutableIndex<Character, PersonData> bucketIndex) {
        this.eventLogger = eventLogger;
        this.keyer = keyer;
        this.allResults = allResults;
        this.bucketIndex = bucketIndex;
    }
}
