/*
 * Builds MetricDispatcher instances from injected providers plus per-call arguments. The
 * constructor rejects any null provider. create resolves the transmitters, flags, settings and
 * registry providers at call time and null-checks each result. The environment and account-model
 * providers are passed through unresolved, so the dispatcher reads them later. A failed check
 * throws NullPointerException naming the argument index.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MetricDispatcherFactory {

    private final Provider<MetricTransmitters> metricDispatcherProvider;
    private final Provider<AppEnvironment> metadataProvider;
    private final Provider<FlagsConfig> flagsProvider;
    private final Provider<DispatcherSettings> settingsProvider;
    private final Provider<AccountModelTarget<AccountModel>> transmittersProvider;
    private final Provider<MetricRegistry> registryProvider;

    public MetricDispatcherFactory(Provider<MetricTransmitters> metricDispatcherProvider, Provider<AppEnvironment> metadataProvider, Provider<FlagsConfig> flagsProvider, Provider<DispatcherSettings> settingsProvider, Provider<AccountModelTarget<AccountModel>> transmittersProvider, Provider<MetricRegistry> registryProvider) {
        checkNotNull(metricDispatcherProvider, 1);
        this.metricDispatcherProvider = metricDispatcherProvider;
        checkNotNull(metadataProvider, 2);
        this.metadataProvider = metadataProvider;
        checkNotNull(flagsProvider, 3);
        this.flagsProvider = flagsProvider;
        checkNotNull(settingsProvider, 4);
        this.settingsProvider = settingsProvider;
        checkNotNull(transmittersProvider, 5);
        this.transmittersProvider = transmittersProvider;
        checkNotNull(registryProvider, 6);
        this.registryProvider = registryProvider;
    }

    /**
     * A null executor passed to create produces a message ending in Argument index: 7.
     */
    private static <T> void checkNotNull(T parameter, int argumentIndex) {
        if (parameter == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
    }

    public final MetricDispatcher create(Executor executor, Provider2<?> provider, Provider<ModuleInfo> moduleInfoProvider) {
        // Indexes follow the constructor's order, so a null provider and a null resolved value
        // report the same number. Indexes 2 and 5 are not checked here because those providers are
        // not resolved.
        Object checkedMetricDispatcherProvider = metricDispatcherProvider.get();
        checkNotNull(checkedMetricDispatcherProvider, 1);
        Provider<AppEnvironment> checkedMetadataProvider = metadataProvider;
        Object checkedFlagsProvider = flagsProvider.get();
        checkNotNull(checkedFlagsProvider, 3);
        Object checkedSettingsProvider = settingsProvider.get();
        checkNotNull(checkedSettingsProvider, 4);
        Provider<AccountModelTarget<AccountModel>> checkedTransmittersProvider = transmittersProvider;
        Object checkedRegistryProvider = registryProvider.get();
        checkNotNull(checkedRegistryProvider, 6);
        checkNotNull(executor, 7);
        // moduleInfoProvider is not checked and is passed through as given.
        checkNotNull(provider, 8);
        return new MetricDispatcher((MetricTransmitters) checkedMetricDispatcherProvider, checkedMetadataProvider, (FlagsConfig) checkedFlagsProvider, (DispatcherSettings) checkedSettingsProvider, checkedTransmittersProvider, (MetricRegistry) checkedRegistryProvider, executor, provider, moduleInfoProvider);
    }
}
