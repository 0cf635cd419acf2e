/*
 * Mutable timer settings that build() passes to TimerConfigurations; the constructor's marker
 * array is never read.
 */
package unnamed;

public final class TimerConfigurationsBuilder {
    public int rateLimitPerSecond;
    public float samplingProbability;
    public AccountModelTarget perEventConfigurationFlags;
    public int enablement;

    public TimerConfigurationsBuilder(byte[] marker) {
    }

    public final void setEnabled(boolean enabled) {
        // Maps the flag to one of two Enablement constants; if neither setter is called,
        // enablement keeps the int default 0.
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final void setEnablement(boolean enabled) {
        setEnabled(enabled);
    }

    public final TimerConfigurations build() {
        return new TimerConfigurations(enablement, rateLimitPerSecond, samplingProbability, perEventConfigurationFlags);
    }
}
