package unnamed;

/** The settings of a feature flag: whether it is the preferred one of its section. */
public final class ItemSettings {
    public static final ItemSettings DEFAULT_INSTANCE = new ItemSettings(false);
    public final boolean preferred;

    public ItemSettings(boolean preferred) {
        this.preferred = preferred;
    }
}
