/*
 * Maps a query string to the list of people it matches.
 */
package unnamed;

public interface ResultMatcher {
    ImmutableList2<PersonData> match(String query);
}
