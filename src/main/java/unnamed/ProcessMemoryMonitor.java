/*
 * Records process memory usage on request: start() installs a LogSinkAdapter as the shared
 * ProcessMonitor's logger when logging was enabled at construction, so activity events reach
 * logEntry, which runs a ProcessMemoryTask on the scheduler unless the flags disable it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public final class ProcessMemoryMonitor implements CpuProfilingLifecycle {

    public MetricDispatcher clearcutClient;
    public Application application;
    public Provider2 statsProvider;
    public MemoryUsageCapture memoryInfoFactory;
    private ProcessMonitor processMonitor;
    private FlagsConfig flags;
    private SchedulingExecutor scheduler;
    private boolean enabled;

    public ProcessMemoryMonitor(
            MetricDispatcherFactory clearcutClientFactory,
            @ApplicationContext Context application,
            ProcessMonitor processMonitor,
            SchedulingExecutor scheduler,
            Provider2<MemoryConfig> statsProvider,
            MemoryUsageCapture memoryInfoFactory,
            FlagsConfig flags,
            Provider<ModuleInfo> clearcutProvider,
            Executor executor,
            AccountModelTarget<Boolean> loggingEnabled) {

        this();
        new AtomicReference<>(MemoryMonitorState.DEFAULT);
        new ConcurrentHashMap<>();
        this.processMonitor = processMonitor;
        this.flags = flags;
        // The dispatcher is built from the executor, the lazy memory config and the ModuleInfo
        // provider; ProcessMemoryTask later reads it through this public field.
        clearcutClient = clearcutClientFactory.create(executor, statsProvider, clearcutProvider);
        // Throws ClassCastException unless the injected context is an Application; the task needs
        // it for the package name and the activity manager.
        this.application = (Application) application;
        this.scheduler = scheduler;
        this.statsProvider = statsProvider;
        this.memoryInfoFactory = memoryInfoFactory;
        // cache loggingEnabled value
        this.enabled = loggingEnabled.or(false);
    }

    /**
     * Leaves every field unset; the injecting constructor calls it first, and logEntry needs the
     * flags and scheduler that only that constructor assigns.
     */
    public ProcessMemoryMonitor() {}

    @Override
    public void start() {
        // The enabled value is fixed at construction, so start() does not see later changes to the
        // logging setting.
        if (enabled) {
            installLogger();
        }
    }

    public void installLogger() {
        processMonitor.logger = new LogSinkAdapter(this);
    }

    public ListenableResult<Void> logEvent(Tag event) {
        return logEntry(event.value, 1, null);
    }

    public ListenableResult<Void> logEntry(String tag, int event, String extra) {
        // When disabled, nothing is scheduled and a completed void future is returned.
        if (flags.disabled) {
            return ImmediateFutures.immediateVoidFuture();
        }
        return ImmediateFutures.submitAsync(new ProcessMemoryTask(this, tag, event, extra), scheduler);
    }
}
