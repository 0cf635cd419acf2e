package unnamed;

/** Decides whether a metric is recorded under the sampling configuration. */
public interface SamplingProvider {
    boolean isSampled();
}
