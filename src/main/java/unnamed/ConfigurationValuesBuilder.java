package unnamed;

/** The timer defaults' builder; fields start unset (null, 0) so ConfigFactory can name the missing ones. */
public final class ConfigurationValuesBuilder {
    public int enablement;
    public Integer rateLimitPerSecond;
    public DefaultDynamicSampler dynamicSampler;
    public Boolean recordTimerDuration;
}
