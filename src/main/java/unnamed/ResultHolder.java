package unnamed;

/** One finished latency trace: when it started and ended, in ms, and how long it took. */
public final class ResultHolder {
    private final long startMs;
    private final long endMs;
    // -1 when the trace ran past its timeout, so it gives no usable interval.
    public final long elapsedMillis;

    ResultHolder(long startMs, long endMs, long elapsedMillis) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.elapsedMillis = elapsedMillis;
    }

    public final long startMillis() {
        return startMs;
    }

    public final long endMillis() {
        return endMs;
    }
}
