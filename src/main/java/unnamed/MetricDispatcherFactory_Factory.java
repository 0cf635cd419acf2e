/*
 * Provider that builds a new MetricDispatcherFactory from the same six stored providers on every
 * get call. It stores the providers without checking them. A null provider is therefore reported
 * only when get runs, and the factory constructor throws NullPointerException with that provider's
 * index, for example 3 for a null flags provider. No provider is resolved here; resolution waits
 * until the factory's create call.
 */
package unnamed;

import javax.inject.Provider;

public final class MetricDispatcherFactory_Factory implements DaggerProvider<MetricDispatcherFactory> {
    private final Provider<MetricTransmitters> metricDispatcherProvider;
    private final Provider<AppEnvironment> metadataProvider;
    private final Provider<FlagsConfig> flagsProvider;
    private final Provider<DispatcherSettings> settingsProvider;
    private final Provider<AccountModelTarget<AccountModel>> transmittersProvider;
    private final Provider<MetricRegistry> registryProvider;

    public MetricDispatcherFactory_Factory(Provider<MetricTransmitters> metricDispatcherProvider, Provider<AppEnvironment> metadataProvider, Provider<FlagsConfig> flagsProvider, Provider<DispatcherSettings> settingsProvider, Provider<AccountModelTarget<AccountModel>> transmittersProvider, Provider<MetricRegistry> registryProvider) {
        this.metricDispatcherProvider = metricDispatcherProvider;
        this.metadataProvider = metadataProvider;
        this.flagsProvider = flagsProvider;
        this.settingsProvider = settingsProvider;
        this.transmittersProvider = transmittersProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final MetricDispatcherFactory get() {
        Provider<MetricTransmitters> checkedMetricDispatcherProvider = metricDispatcherProvider;
        Provider<AppEnvironment> checkedMetadataProvider = metadataProvider;
        Provider<FlagsConfig> checkedFlagsProvider = flagsProvider;
        Provider<DispatcherSettings> checkedSettingsProvider = settingsProvider;
        Provider<AccountModelTarget<AccountModel>> checkedTransmittersProvider = transmittersProvider;
        Provider<MetricRegistry> checkedRegistryProvider = registryProvider;
        return new MetricDispatcherFactory(checkedMetricDispatcherProvider, checkedMetadataProvider, checkedFlagsProvider, checkedSettingsProvider, checkedTransmittersProvider, checkedRegistryProvider);
    }
}
