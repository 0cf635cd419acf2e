package unnamed;

/**
 * The parameters of a search source's fetches. Implementations are values: sources combine and
 * cache queries by them, so they define equals and hashCode.
 */
public interface QueryParams {
    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
