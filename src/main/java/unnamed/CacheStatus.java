package unnamed;

/**
 * How much of the top-N cache is loaded, and, as a query option, how much a search waits for:
 * EMPTY answers at once, PARTIAL waits for the next state, FULL for the refresh itself.
 */
public enum CacheStatus {
    EMPTY,
    PARTIAL,
    FULL
}
