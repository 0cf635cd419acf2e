package unnamed;

/**
 * How the people of a top-N answer were ranked. The cache keeps no ranking of its own yet, so every
 * answer carries the default context.
 */
public final class AffinityContext {
    public static final AffinityContext DEFAULT = new AffinityContext();

    private AffinityContext() {
    }
}
