/*
 * Decides whether a storage recorder provider is offered: the result is absent when neither the
 * storage-settings nor the timer-settings optional is present, and otherwise an optional holding a
 * kind 0 ConfigProvider that forwards get() to the StorageMetricSource provider.
 */
package unnamed;

import javax.inject.Provider;

public final class TimerConfigurationsProvider implements DaggerProvider<AccountModelTarget<Provider<StorageRecorder>>> {
    private final Provider<AccountModelTarget<Provider<StorageSettings>>> storageSettingsOptional;
    private final Provider<AccountModelTarget<Provider<TimerSettings>>> timerSettingsOptional;
    private final Provider<StorageMetricSource> storageMetricProvider;

    @Override
    public final AccountModelTarget<Provider<StorageRecorder>> get() {

        // Both injected providers must be InstanceFactory instances; their bound instance is read
        // directly, and any other Provider type fails with ClassCastException.
        AccountModelTarget storageSettingsOptional = (AccountModelTarget) ((InstanceFactory) this.storageSettingsOptional).instance;
        AccountModelTarget timerSettingsOptional = (AccountModelTarget) ((InstanceFactory) this.timerSettingsOptional).instance;
        Provider<StorageMetricSource> metricSource = this.storageMetricProvider;

        if (!storageSettingsOptional.isPresent() && !timerSettingsOptional.isPresent()) {
            return AbsentOptional.INSTANCE;
        }
        // Throws NullPointerException here if no metric source provider was injected.
        metricSource.getClass();
        return AccountModelTarget.of(new ConfigProvider(metricSource));
    }



    public TimerConfigurationsProvider(Provider<AccountModelTarget<Provider<StorageSettings>>> optionalOfProviderOfStorageSettingsProvider, Provider<AccountModelTarget<Provider<TimerSettings>>> optionalOfProviderOfTimerSettingsProvider, Provider<StorageMetricSource> storageMetricSourceProvider) {
        this.storageSettingsOptional = optionalOfProviderOfStorageSettingsProvider;
        this.timerSettingsOptional = optionalOfProviderOfTimerSettingsProvider;
        this.storageMetricProvider = storageMetricSourceProvider;
    }
}
