package unnamed;

/** Collects a RestrictedConfiguration; null means not set yet. */
public final class RestrictedConfigurationBuilder {
    public Boolean hideRecentAccounts;
    public Boolean enableSuperG;
}
