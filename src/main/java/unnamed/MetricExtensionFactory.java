/*
 * Supplies MetricExtensionConfigurations from the bound provider in the optional holder. When the
 * holder is empty, it falls back on ConfigFactory kind 8, which uses the default extension
 * provider with enablement 2. A null result is rejected by checkNotNull.
 */
package unnamed;

import javax.inject.Provider;

public final class MetricExtensionFactory implements DaggerProvider<MetricExtensionConfigurations> {
    private final Provider<AccountModelTarget<Provider<MetricExtensionConfigurations>>> provider;

    @Override
    public final MetricExtensionConfigurations get() {
        // Reads the holder directly from the InstanceProvider's instance field, so the injected
        // provider must be of that class.
        MetricExtensionConfigurations result = (MetricExtensionConfigurations) ((Provider) ((AccountModelTarget) ((InstanceProvider) provider).instance).or(ConfigFactory.CHAR_ARRAY_2D_PROVIDER)).get();
        ProvisionChecks.checkNotNull(result);
        return result;
    }

    public MetricExtensionFactory(Provider<AccountModelTarget<Provider<MetricExtensionConfigurations>>> provider) {
        this.provider = provider;
    }
}
