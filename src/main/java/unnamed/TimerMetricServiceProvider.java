/*
 * Picks the TimerMetricService implementation: when the storage-recorder optional is present the
 * TimerMetricServiceImpl provider is used, otherwise the TimerMetricRecorder provider, and the
 * choice is passed to Checks.checkNotNull before returning.
 */
package unnamed;

import javax.inject.Provider;

public final class TimerMetricServiceProvider implements DaggerProvider<TimerMetricService> {
    private final Provider<AccountModelTarget<Provider<TimerConfigurations>>> timerConfigurationsProvider;
    private final Provider<AccountModelTarget<Provider<StorageRecorder>>> storageConfigurationsProvider;
    private final Provider<TimerMetricServiceImpl> metricServiceWhenEnabled;
    private final Provider<TimerMetricRecorder> metricServiceWhenDisabled;

    @Override
    public final TimerMetricService get() {
        ((SingleSetProvider) this.timerConfigurationsProvider).get();
        // The injected provider must be a TimerConfigurationsProvider; its get() is absent only
        // when neither storage nor timer settings are present, so either one selects the
        // storage-backed service.
        AccountModelTarget storageConfig = ((TimerConfigurationsProvider) this.storageConfigurationsProvider).get();
        Provider enabledProvider = this.metricServiceWhenEnabled;
        Provider disabledProvider = this.metricServiceWhenDisabled;
        // Only the chosen provider's get() runs, so the other implementation is never constructed
        // here.
        TimerMetricService timerMetricService = ((TimerMetricService) (storageConfig.isPresent() ? enabledProvider.get() : disabledProvider.get()));
        Checks.checkNotNull(timerMetricService);
        return timerMetricService;
    }

    public TimerMetricServiceProvider(Provider<AccountModelTarget<Provider<TimerConfigurations>>> timerConfigProvider, Provider<AccountModelTarget<Provider<StorageRecorder>>> storageConfigProvider, Provider<TimerMetricServiceImpl> metricServiceWhenEnabled, Provider<TimerMetricRecorder> metricServiceWhenDisabled) {
        this.timerConfigurationsProvider = timerConfigProvider;
        this.storageConfigurationsProvider = storageConfigProvider;
        this.metricServiceWhenEnabled = metricServiceWhenEnabled;
        this.metricServiceWhenDisabled = metricServiceWhenDisabled;
    }
}
