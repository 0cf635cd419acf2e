package unnamed;

/**
 * enabled and countLimit are boxed, so either may be null.
 */
public final class ConfigurationValues {
    public Boolean enabled;
    public Integer countLimit;

    public int version;

    public Flags flags;

    /** The timer defaults' sampler, and whether timer durations are recorded. */
    public DefaultDynamicSampler dynamicSampler;
    public boolean recordTimerDuration;

    public ConfigurationValues() {
    }

    /** The timer defaults as ConfigFactory builds them; the last two parts are optional and not kept. */
    public ConfigurationValues(int enablement, int rateLimitPerSecond, DefaultDynamicSampler dynamicSampler,
            boolean recordTimerDuration, Object optionalA, Object optionalB) {
        this.enabled = enablement == Enablement.ENABLED;
        this.countLimit = rateLimitPerSecond;
        this.dynamicSampler = dynamicSampler;
        this.recordTimerDuration = recordTimerDuration;
    }
}
