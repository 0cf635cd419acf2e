/*
 * Holds one enablement value, made by LeakRecorderConfigurationsBuilder through newBuilder and
 * read back with getEnablement.
 */
package unnamed;

/** Whether leaked activities are looked for and reported. */
public final class LeakRecorderConfigurations {
    public final int enablement;

    public LeakRecorderConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static LeakRecorderConfigurationsBuilder newBuilder() {
        return new LeakRecorderConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
