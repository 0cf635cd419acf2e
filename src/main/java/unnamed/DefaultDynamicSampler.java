package unnamed;

/** The timer defaults' sampler: no dynamic sampling, every event is kept. */
public final class DefaultDynamicSampler {
}
