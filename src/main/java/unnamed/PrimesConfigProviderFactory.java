/*
 * Resolves AnrConfigurations in two steps: the holder yields an optional provider,
 * ConfigFactory.INT_ARRAY_2D_PROVIDER is passed to or as the default, and the chosen provider's
 * get gives the result. The holder must be a SingleSetProvider, or the cast throws
 * ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

public final class PrimesConfigProviderFactory
implements DaggerProvider<AnrConfigurations> {
    private final Provider<AccountModelTarget<Provider<AnrConfigurations>>> providerHolder;

    public PrimesConfigProviderFactory(Provider<AccountModelTarget<Provider<AnrConfigurations>>> provider) {
        this.providerHolder = provider;
    }

    @Override
    public final AnrConfigurations get() {
        AnrConfigurations anrConfigurations = (AnrConfigurations) ((Provider) ((SingleSetProvider) this.providerHolder).get().or(ConfigFactory.INT_ARRAY_2D_PROVIDER)).get();
        NullChecks.checkNotNull(anrConfigurations);
        return anrConfigurations;
    }
}
