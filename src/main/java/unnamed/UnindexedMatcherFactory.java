/*
 * Builds a matcher that returns the full list for every query, without any index.
 */
package unnamed;

final class UnindexedMatcherFactory extends MatcherFactory {

    @Override
    public final ResultMatcher create(ImmutableList2<PersonData> data) {
        return new FixedResultMatcher(data);
    }

    public UnindexedMatcherFactory() {
    }
}
