package unnamed;

/** Fields start unset (null, 0) so ConfigFactory can name the ones missing. */
public final class CrashConfigurationsBuilder {
    public Integer rateLimitPerSecond;
    public int enablement;
}
