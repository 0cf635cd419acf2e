package unnamed;

/** A process-wide binding with a single value. */
public enum SingletonDependency {
    INSTANCE
}
