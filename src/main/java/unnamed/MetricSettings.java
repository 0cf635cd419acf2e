package unnamed;

/** Dispatch limits: at most maxEventsPerSecond metrics leave in any one second. */
public final class MetricSettings {
    public final int maxEventsPerSecond;

    public MetricSettings(int maxEventsPerSecond) {
        this.maxEventsPerSecond = maxEventsPerSecond;
    }
}
