package unnamed;

/** A metric switch as a flag carries it; OFF while no server value has reached this app. */
public final class FlagConfig {
    public static final FlagConfig OFF = new FlagConfig(false);

    public final boolean enabled;

    public FlagConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
