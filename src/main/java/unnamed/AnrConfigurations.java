/*
 * Holds one enablement value, read through getEnablement and made by the builder, which starts it
 * at Enablement.DEFAULT.
 */
package unnamed;

/** Whether app-not-responding reports are collected. */
public final class AnrConfigurations {
    public final int enablement;

    public AnrConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static AnrConfigurationsBuilder newBuilder() {
        return new AnrConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
