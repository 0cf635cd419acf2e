/*
 * Holds one enablement value for periodic memory sampling, built through
 * MemoryConfigurationsBuilder, which starts it at Enablement.DEFAULT.
 */
package unnamed;

/** Whether periodic memory samples are taken. */
public final class MemoryConfigurations {
    public final int enablement;

    public MemoryConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static MemoryConfigurationsBuilder newBuilder() {
        return new MemoryConfigurationsBuilder();
    }

    public final int getEnablement() {
        return enablement;
    }
}
