package unnamed;

/**
 * enabled and countLimit are boxed, so either may be null.
 */
public final class ConfigurationValues {
    public Boolean enabled;
    public Integer countLimit;

    public int version;

    public Flags flags;

    /**
     * The timer defaults as ConfigFactory builds them: their enablement and rate limit; the sampler,
     * the duration flag and the two optional parts are not kept.
     */
    public ConfigurationValues(int enablement, int rateLimitPerSecond, DefaultDynamicSampler dynamicSampler,
            boolean recordTimerDuration, Object optionalA, Object optionalB) {
        this.enabled = enablement == Enablement.ENABLED;
        this.countLimit = rateLimitPerSecond;
    }
}
