package unnamed;

/** Times metrics on the monotonic tick source it is given. */
public final class MetricStopwatch {
    public final TickSource ticks;

    public MetricStopwatch(TickSource ticks) {
        this.ticks = ticks;
    }
}
