/*
 * Collects the memory-sampling enablement. Until setEnabled or setEnablement is called, build()
 * passes Enablement.DEFAULT rather than ENABLED or DISABLED.
 */
package unnamed;

public final class MemoryConfigurationsBuilder {
    public int enablement = Enablement.DEFAULT;

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final MemoryConfigurations build() {
        return new MemoryConfigurations(enablement);
    }
}
