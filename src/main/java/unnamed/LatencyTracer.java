package unnamed;

/** Times one named stretch of work at a time. */
public interface LatencyTracer {
    /** Throws IllegalStateException while another trace runs. */
    void start(String name, long timeoutMs);

    /** Ends the running trace; throws IllegalStateException when none runs. */
    ResultHolder stop();
}
