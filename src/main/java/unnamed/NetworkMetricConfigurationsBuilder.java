package unnamed;

public final class NetworkMetricConfigurationsBuilder {
    public int enablement = Enablement.DEFAULT;
    // Each event is sent as soon as it is recorded unless a client asks for larger batches.
    public int batchSize = 1;

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final NetworkMetricConfigurations build() {
        return new NetworkMetricConfigurations(enablement, batchSize);
    }
}
