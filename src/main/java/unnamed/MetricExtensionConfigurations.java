package unnamed;

/** Whether metrics carry an extension, and what supplies it. */
public final class MetricExtensionConfigurations {
    public final int enablement;
    public final DefaultMetricExtensionProvider metricExtensionProvider;

    public MetricExtensionConfigurations(int enablement, DefaultMetricExtensionProvider metricExtensionProvider) {
        this.enablement = enablement;
        this.metricExtensionProvider = metricExtensionProvider;
    }
}
