package unnamed;

/** Fields start unset (0, null) so ConfigFactory can name the missing ones. */
public final class DebugMemoryConfigurationsBuilder {
    public int enablement;
    public Long debugMemoryServiceThrottleMs;
    public Object extension;
}
