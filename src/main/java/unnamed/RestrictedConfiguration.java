package unnamed;

/** What a restricted (e.g. managed) setup may change in the account menu. */
public final class RestrictedConfiguration {
    public final boolean hideRecentAccounts;
    public final boolean enableSuperG;

    public RestrictedConfiguration(Boolean hideRecentAccounts, Boolean enableSuperG) {
        this.hideRecentAccounts = hideRecentAccounts;
        this.enableSuperG = enableSuperG;
    }
}
