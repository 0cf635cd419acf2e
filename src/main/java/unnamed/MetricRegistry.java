package unnamed;

import java.util.Map;

/** The metrics the app registered, by id; MetricCounts name them by these ids. */
public final class MetricRegistry {
    public final Map<Integer, ConfigEntry> metrics;

    public MetricRegistry(Map<Integer, ConfigEntry> metrics) {
        this.metrics = metrics;
    }
}
