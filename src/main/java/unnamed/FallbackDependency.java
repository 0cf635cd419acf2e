package unnamed;

/** The value bound where a module supplies none of its own. */
public enum FallbackDependency {
    INSTANCE
}
