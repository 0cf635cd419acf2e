package unnamed;

import java.util.concurrent.Executor;

/** The memory metric service: the process memory monitor and the executor its work runs on. */
public final class MemoryMetricService {
    public final Executor executor;
    public final ProcessMemoryMonitor monitor;

    public MemoryMetricService(Executor executor, ProcessMemoryMonitor monitor) {
        this.executor = executor;
        this.monitor = monitor;
    }
}
