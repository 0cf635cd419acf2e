package unnamed;

/** A monotonic clock reading in nanoseconds. */
public interface TimeSource {
    long now();
}
