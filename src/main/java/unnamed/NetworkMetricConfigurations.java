package unnamed;

/** Whether network request metrics are sent. */
public final class NetworkMetricConfigurations {
    public final int enablement;

    public NetworkMetricConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static NetworkMetricConfigurationsBuilder createDefault() {
        return new NetworkMetricConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
