/*
 * Pairs a PopulousConfig with an account name in two final fields, with no null checks.
 */
package unnamed;

public final class ConfigAccount {
    public final PopulousConfig config;
    public final String accountName;

    public ConfigAccount(PopulousConfig config, String accountName) {
        this.config = config;
        this.accountName = accountName;
    }
}
