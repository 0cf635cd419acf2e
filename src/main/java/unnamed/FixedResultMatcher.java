/*
 * Matcher that ignores the query and returns the list it was built with for every query.
 */
package unnamed;

final class FixedResultMatcher implements ResultMatcher {
    private final ImmutableList2<PersonData> results;
    public FixedResultMatcher(ImmutableList2<PersonData> people) {
        this.results = people;
    }

    @Override
    public final ImmutableList2<PersonData> match(String query) {
        return this.results;
    }
}
