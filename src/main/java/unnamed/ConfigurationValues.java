package unnamed;

/**
 * enabled and countLimit are boxed, so either may be null.
 */
public final class ConfigurationValues {
    public Boolean enabled;
    public Integer countLimit;

    public int version;

    public Flags flags;
}
