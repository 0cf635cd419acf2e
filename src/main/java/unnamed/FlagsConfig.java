package unnamed;

/**
 * Shut-down switch of the metrics: while enabled (the dispatcher's view) or disabled (the
 * monitors' view) is set, nothing is measured or sent. Both start off.
 */
public final class FlagsConfig {
    public volatile boolean enabled;
    public volatile boolean disabled;

    public final void disable() {
        enabled = true;
        disabled = true;
    }
}
