/*
 * Holds a back reference to AccountCacheProvider for registering with account clients.
 */
package unnamed;

public final class ProviderHolder {
    public final AccountCacheProvider provider;

    public ProviderHolder(AccountCacheProvider provider) {
        this.provider = provider;
    }
}
