package unnamed;

import android.os.Debug;
import android.os.Process;

/** Reads a process's memory use into a MemoryUsageMetric. */
public final class MemoryUsageCapture {
    private MemoryUsageCapture() {
    }

    public static MemoryUsageCapture create() {
        return new MemoryUsageCapture();
    }

    /**
     * Proportional set sizes come from Debug for this process; for another process of the app
     * only its identity is recorded, as its memory can't be read from here.
     */
    public final MemoryUsageMetric capture(int eventCode, int pid, String processName, String extra) {
        MessageBuilder builder = MemoryUsageMetric.DEFAULT_INSTANCE.newBuilder();
        MemoryUsageMetric metric = (MemoryUsageMetric) builder.instance;
        metric.eventCode = eventCode;
        metric.pid = pid;
        if (processName != null) {
            metric.processName = processName;
        }
        if (extra != null) {
            metric.extra = extra;
        }
        if (pid == Process.myPid()) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Debug.getMemoryInfo(info);
            metric.totalPssKb = info.getTotalPss();
            metric.dalvikPssKb = info.dalvikPss;
            metric.nativePssKb = info.nativePss;
            metric.otherPssKb = info.otherPss;
            metric.totalPrivateDirtyKb = info.getTotalPrivateDirty();
            Runtime runtime = Runtime.getRuntime();
            metric.javaHeapUsedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        }
        return (MemoryUsageMetric) builder.build();
    }
}
