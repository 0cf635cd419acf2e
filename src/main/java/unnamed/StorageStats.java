package unnamed;

import java.util.Random;

/** Draws the sampling decision for each metric from a probability. */
public final class StorageStats {
    private final Random random;

    public StorageStats(Random random) {
        this.random = random;
    }

    /** A decision that keeps the metric with the given probability (1 keeps all, 0 none). */
    public final SamplingProvider shouldSample(float probability) {
        boolean sampled = random.nextFloat() < probability;
        return () -> sampled;
    }
}
