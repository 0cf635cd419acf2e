package unnamed;

import java.util.Map;

/** How often each metric (by its registry id) was seen since the last dispatch. */
public final class MetricCounts {
    public final Map<Integer, Integer> counts;

    public MetricCounts(Map<Integer, Integer> counts) {
        this.counts = counts;
    }
}
