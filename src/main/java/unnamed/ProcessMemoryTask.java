/*
 * Captures memory usage and dispatches it as log requests, either for the calling process alone or
 * for each running app process, depending on the memory config read at call time. Each capture is
 * wrapped in a MetricEvent and then in a LogRequest carrying the tag as its event name, and is
 * handed to the owner's dispatcher. The per-process case joins all dispatch futures into one
 * result.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

final class ProcessMemoryTask implements AsyncCallable {

    private final ProcessMemoryMonitor owner;
    private final String tag;
    private final int eventCode;
    private final String extra;

    public ProcessMemoryTask(
            ProcessMemoryMonitor owner,
            String tag,
            int eventCode,
            String extra) {
        this.owner = owner;
        this.tag = tag;
        this.eventCode = eventCode;
        this.extra = extra;
    }

    @Override
    public final ListenableFuture call() {
        ProcessMemoryMonitor owner = this.owner;
        String tag = this.tag;
        int eventCode = this.eventCode;
        String extra = this.extra;

        // Nothing is captured when the dispatcher refuses dispatch; a fixed null result is
        // returned instead.
        if (!owner.clearcutClient.isDispatchAllowed()) {
            return ImmediateResult.NULL_RESULT;
        }

        // The config is read fresh on each call, so a change applies to the next capture.
        MemoryConfig config = (MemoryConfig) owner.statsProvider.get();
        if (config.forceGc) {
            // run a full collection before measuring
            System.gc();
            System.runFinalization();
            System.gc();
        }
        AccountModelTarget metricExtension = config.metricExtension;
        // In the single-process case, this process's pid is captured with a null process name, and
        // its one dispatch future is returned directly.
        if (!config.allProcesses) {
            MessageBuilder metricBuilder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
            MemoryUsageMetric memoryUsage = owner.memoryInfoFactory.capture(eventCode, android.os.Process.myPid(), null, extra);
            // If the builder has already produced a message, its instance is copied before the
            // writes below, so that earlier message is not altered.
            if (metricBuilder.isBuilt) {
                metricBuilder.copyOnWrite();
                metricBuilder.isBuilt = false;
            }
            MetricEvent metric = (MetricEvent) metricBuilder.instance;
            // Throws NullPointerException here if capture returned null, before the field is set.
            memoryUsage.getClass();
            metric.memoryUsageMetric = memoryUsage;
            // Bit 0 marks the memory usage field as set.
            metric.bitField0 |= 1;
            MetricEvent builtMetric = (MetricEvent) metricBuilder.build();
            MetricDispatcher clearcutClient = owner.clearcutClient;
            LogRequestBuilder builder = LogRequest.newBuilder();
            builder.eventName = tag;
            builder.setFlag(true);
            builder.setMetric(builtMetric);
            builder.extension = null;
            return clearcutClient.dispatch(builder.build());
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                SystemServices.getActivityManager(owner.application).getRunningAppProcesses();
        // getRunningAppProcesses can return null, which yields the same null result as a refused
        // dispatch.
        if (runningAppProcesses == null) {
            return ImmediateResult.NULL_RESULT;
        }
        List futuresList = new ArrayList(runningAppProcesses.size());
        String packageName = owner.application.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            // on API 22 and below only processes whose name contains the package name are recorded
            if (Build.VERSION.SDK_INT <= 22) {
                // contains matches substrings: with package a.b, processes a.b and a.b:remote are
                // captured but other is not, giving two dispatches.
                if (info.processName.contains(packageName)) {
                    MessageBuilder metricBuilder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
                    MemoryUsageMetric memoryUsage = owner.memoryInfoFactory.capture(eventCode, info.pid, info.processName, extra);
                    if (metricBuilder.isBuilt) {
                        metricBuilder.copyOnWrite();
                        metricBuilder.isBuilt = false;
                    }
                    MetricEvent metric = (MetricEvent) metricBuilder.instance;
                    memoryUsage.getClass();
                    metric.memoryUsageMetric = memoryUsage;
                    metric.bitField0 |= 1;
                    MetricEvent builtMetric = (MetricEvent) metricBuilder.build();
                    MetricDispatcher clearcutClient = owner.clearcutClient;
                    LogRequestBuilder builder = LogRequest.newBuilder();
                    builder.eventName = tag;
                    builder.setFlag(true);
                    builder.setMetric(builtMetric);
                    builder.extension = null;
                    futuresList.add(clearcutClient.dispatch(builder.build()));
                }
            } else {
                // From API 23 on, every listed process is captured with its own pid and process
                // name.
                MessageBuilder metricBuilder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
                MemoryUsageMetric memoryUsage = owner.memoryInfoFactory.capture(eventCode, info.pid, info.processName, extra);
                if (metricBuilder.isBuilt) {
                    metricBuilder.copyOnWrite();
                    metricBuilder.isBuilt = false;
                }
                MetricEvent metric = (MetricEvent) metricBuilder.instance;
                memoryUsage.getClass();
                metric.memoryUsageMetric = memoryUsage;
                metric.bitField0 |= 1;
                MetricEvent builtMetric = (MetricEvent) metricBuilder.build();
                MetricDispatcher clearcutClient = owner.clearcutClient;
                LogRequestBuilder builder = LogRequest.newBuilder();
                builder.eventName = tag;
                builder.setFlag(true);
                builder.setMetric(builtMetric);
                builder.extension = null;
                futuresList.add(clearcutClient.dispatch(builder.build()));
            }
        }
        // Joins all dispatch futures through ImmediateFutures.whenAll and finishes with
        // FutureCallbacks.completionCallable on the calling thread; if no process matched, the
        // list passed in is empty.
        return ImmediateFutures.whenAll(futuresList).call(FutureCallbacks.completionCallable(), SameThreadExecutor.INSTANCE);
    }
}
