/*
 * Collects storage-metric options, and build() passes them to a new StorageConfigurations. The
 * constructor ignores its argument.
 */
package unnamed;

public final class StorageConfigurationsBuilder {
    public boolean manualCapture;
    public AccountModelTarget dirStatsConfigurations;
    /**
     * Stays 0 unless a setter runs; dirStatsConfigurations likewise stays null unless assigned.
     */
    public int enablement;

    public StorageConfigurationsBuilder(byte[] marker) {
    }

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final StorageConfigurations build() {
        return new StorageConfigurations(enablement, manualCapture, dirStatsConfigurations);
    }
}
