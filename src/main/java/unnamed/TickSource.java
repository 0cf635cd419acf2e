package unnamed;

/** A monotonic clock for measuring durations. */
public abstract class TickSource {
    public abstract long read();
}
