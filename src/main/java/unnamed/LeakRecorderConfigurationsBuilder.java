/*
 * Collects an enablement: it stays Enablement.DEFAULT until setEnabled or its alias setEnablement
 * picks ENABLED or DISABLED, and build copies the current value.
 */
package unnamed;

public final class LeakRecorderConfigurationsBuilder {
    public int enablement = Enablement.DEFAULT;

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final LeakRecorderConfigurations build() {
        return new LeakRecorderConfigurations(enablement);
    }
}
