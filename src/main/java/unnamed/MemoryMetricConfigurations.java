/*
 * Holds the memory-metric enablement. createDefault() returns a fresh builder whose enablement
 * stays at Enablement.DEFAULT until a setter changes it.
 */
package unnamed;

/** Whether memory metrics are sent. */
public final class MemoryMetricConfigurations {
    public final int enablement;

    public MemoryMetricConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static MemoryMetricConfigurationsBuilder createDefault() {
        return new MemoryMetricConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
