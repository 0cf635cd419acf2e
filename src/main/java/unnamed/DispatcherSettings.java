package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** What a MetricDispatcher's state is built from; each is resolved when the dispatcher is made. */
public final class DispatcherSettings {
    public final Provider contextProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<MetricSettings> settingsProvider;

    public DispatcherSettings(Provider contextProvider, Provider<Executor> executorProvider, Provider<MetricSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
    }

    /** The index says which setting was missing. */
    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Dispatcher setting is null. Argument index: " + index);
        }
    }
}
