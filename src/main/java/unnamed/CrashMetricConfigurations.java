/*
 * Holds one enablement value for crash metrics. createDefault hands out a builder that starts at
 * the default enablement.
 */
package unnamed;

/** Whether crash metrics are sent. */
public final class CrashMetricConfigurations {
    public final int enablement;

    public CrashMetricConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static CrashMetricConfigurationsBuilder createDefault() {
        return new CrashMetricConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
