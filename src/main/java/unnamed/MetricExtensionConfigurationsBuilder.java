package unnamed;

/** Fields start unset so ConfigFactory can name the missing ones. */
public final class MetricExtensionConfigurationsBuilder {
    public int enablement;
    public DefaultMetricExtensionProvider metricExtensionProvider;
}
