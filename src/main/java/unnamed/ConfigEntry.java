package unnamed;

/** A metric the app registered in the MetricRegistry, by name. */
public final class ConfigEntry {
    public final String name;

    public ConfigEntry(String name) {
        this.name = name;
    }
}
