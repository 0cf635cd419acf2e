package unnamed;

/**
 * The app's one latency tracer, on the wall clock. Only one trace runs at a time, whoever started
 * it; a trace that ran past its timeout reports no interval.
 */
public final class LatencyTracers implements LatencyTracer {
    public static final LatencyTracers INSTANCE = new LatencyTracers();

    private String name;
    private long startMs;
    private long timeoutMs;

    private LatencyTracers() {
    }

    @Override
    public final synchronized void start(String name, long timeoutMs) {
        if (this.name != null) {
            throw new IllegalStateException("Trace " + this.name + " is still running");
        }
        this.name = name;
        this.timeoutMs = timeoutMs;
        startMs = System.currentTimeMillis();
    }

    @Override
    public final synchronized ResultHolder stop() {
        if (name == null) {
            throw new IllegalStateException("No trace is running");
        }
        name = null;
        long endMs = System.currentTimeMillis();
        long elapsed = endMs - startMs;
        return new ResultHolder(startMs, endMs, elapsed > timeoutMs ? -1L : elapsed);
    }
}
