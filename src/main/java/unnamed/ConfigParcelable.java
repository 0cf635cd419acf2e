package unnamed;

/** Options of an autocomplete client or session. */
public final class ConfigParcelable {
    private static final ConfigParcelable DEFAULT = new ConfigParcelable(25);

    // Most results a query asks its source for.
    public final int limit;

    public ConfigParcelable(int limit) {
        this.limit = limit;
    }

    public static ConfigParcelable getDefault() {
        return DEFAULT;
    }
}
