/*
 * Creates a new DeviceIdProvider on each get call from the application context. get first runs
 * SwitchingProvider.ensureInitialized, then checks that the configuration provider itself is
 * non-null.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

public final class DeviceIdProvider_Factory implements DaggerProvider<DeviceIdProvider> {
    private final Provider<AnrConfigurations> dependencyProvider;
    private final Provider<CpuProfilingConfigurations> configurationProvider;
    private final Provider<Context> contextProvider;

    public DeviceIdProvider_Factory(Provider<AnrConfigurations> dependency, Provider<CpuProfilingConfigurations> configuration, Provider<Context> contextProvider) {
        this.dependencyProvider = dependency;
        this.configurationProvider = configuration;
        this.contextProvider = contextProvider;
    }


    @Override
    public final DeviceIdProvider get() {
        SwitchingProvider.ensureInitialized();
        Checks.checkNotNull(this.configurationProvider);
        // The context provider must be an ApplicationModule_ProvideContextFactory; any other
        // Provider type fails this cast with ClassCastException.
        Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).get();
        return new DeviceIdProvider(context);
    }

}
