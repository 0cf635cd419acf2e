package unnamed;

/** Whether network request metrics are sent. */
public final class NetworkMetricConfigurations {
    public final int enablement;
    // How many network events are buffered before they go out as one request.
    public final int batchSize;

    public NetworkMetricConfigurations(int enablement, int batchSize) {
        this.enablement = enablement;
        this.batchSize = batchSize;
    }

    public static NetworkMetricConfigurationsBuilder createDefault() {
        return new NetworkMetricConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
