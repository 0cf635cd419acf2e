/*
 * Collects the memory-metric enablement: the boolean setters pick ENABLED or DISABLED, and build()
 * copies whatever value stands, which is DEFAULT if neither setter was called.
 */
package unnamed;

public final class MemoryMetricConfigurationsBuilder {
    public int enablement = Enablement.DEFAULT;

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final MemoryMetricConfigurations build() {
        return new MemoryMetricConfigurations(enablement);
    }
}
