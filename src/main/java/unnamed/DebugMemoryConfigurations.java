package unnamed;

/** Whether the debug memory metric runs, how far apart its samples are, and its extension. */
public final class DebugMemoryConfigurations {
    public final int enablement;
    public final long debugMemoryServiceThrottleMs;
    public final Object extension;

    public DebugMemoryConfigurations(int enablement, long debugMemoryServiceThrottleMs, Object extension) {
        this.enablement = enablement;
        this.debugMemoryServiceThrottleMs = debugMemoryServiceThrottleMs;
        this.extension = extension;
    }
}
