/*
 * Supplies LeakRecorderConfigurations from the SingleSetProvider's optional holder. If the holder
 * is empty, it falls back on ConfigFactory kind 3, a leak recorder with enabled set to false. A
 * null result is rejected by checkNotNull.
 */
package unnamed;

import javax.inject.Provider;

public final class SpecProviderFactory implements DaggerProvider<LeakRecorderConfigurations> {
    private final Provider<AccountModelTarget<Provider<LeakRecorderConfigurations>>> provider;

    @Override
    public final LeakRecorderConfigurations get() {
        LeakRecorderConfigurations result = (LeakRecorderConfigurations) ((Provider) ((SingleSetProvider) provider).get().or(ConfigFactory.SHORT_ARRAY_PROVIDER)).get();
        ProvisionChecks.checkNotNull(result);
        return result;
    }

    public SpecProviderFactory(Provider<AccountModelTarget<Provider<LeakRecorderConfigurations>>> provider) {
        this.provider = provider;
    }
}
