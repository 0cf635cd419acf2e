/*
 * Decides whether and where metric requests are sent. dispatch queues a MetricDispatchTask on the
 * injected executor. isReady and isDispatchAllowed report the state that the task and callers
 * check. The constructor resolves the context, executor and settings from DispatcherSettings into
 * a DispatcherState shared by every task it creates. Readiness requires that state's phase to be
 * 3.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MetricDispatcher {
    public final Provider<ProtoMessage2> clientInfoProvider;
    private final Executor executor;
    public final MetricRegistry registry;
    public final DispatcherState state;
    private final FlagsConfig flags;
    public final MetricTransmitters metricDispatcher;
    public final Provider<AppEnvironment> metadataProvider;

    public MetricDispatcher(MetricTransmitters metricDispatcher,
             Provider<AppEnvironment> metadataProvider,
             FlagsConfig flags,
             DispatcherSettings dispatcherSettings,
            Provider<AccountModelTarget<AccountModel>> modelProvider,
             MetricRegistry registry,
             Executor executor,
             Provider2<?> provider,
             Provider<ModuleInfo> moduleInfoProvider)
    {
        this.metricDispatcher = metricDispatcher;
        this.flags = flags;
        this.metadataProvider = metadataProvider;
        this.executor = executor;
        this.clientInfoProvider = new ConfigProvider(modelProvider, (byte[]) null);
        Object lock = DispatcherState.LOCK;
        // Each value pulled from dispatcherSettings is null-checked with argument index 1 to 3,
        // and provider with index 4. The executor obtained here goes to DispatcherState, not to
        // dispatch.
        Context appContext = ((ApplicationModule_ProvideContextFactory) dispatcherSettings.contextProvider).get();
        DispatcherSettings.checkNotNull(appContext, 1);
        Executor executor2 = dispatcherSettings.executorProvider.get();
        DispatcherSettings.checkNotNull(executor2, 2);
        MetricSettings settings2 = dispatcherSettings.settingsProvider.get();
        DispatcherSettings.checkNotNull(settings2, 3);
        DispatcherSettings.checkNotNull(provider, 4);

        state = new DispatcherState(appContext, executor2, settings2, provider, moduleInfoProvider);
        this.registry = registry;
    }

    public final boolean isReady() {
        DispatcherState state = this.state;
        return state.phase == 3 && state.readinessChecker.isReady();
    }

     public final ResultFuture<Void> dispatch(LogRequest logRequest) {
        // When flags.enabled is true, the request is dropped and an already completed future is
        // returned without queuing a task.
        if (flags.enabled) {
            return ImmediateFutures.immediateVoidFuture();
        }
return ImmediateFutures.submit(new MetricDispatchTask(this, logRequest), executor);
    }

    public final boolean isDispatchAllowed() {
        if (flags.enabled) {
            return false;
        }
        DispatcherState state = this.state;
        // Unlike isReady, this also consults the throttle and uses the checker's isAllowed rather
        // than its isReady.
        return !state.throttle.isThrottled() && state.phase == 3 && state.readinessChecker.isAllowed();
    }
}
