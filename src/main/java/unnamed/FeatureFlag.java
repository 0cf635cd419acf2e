package unnamed;

/**
 * One feature flag of a payload: whether it is disabled, and its settings, which count only when
 * bit 0 of bits is set.
 */
public final class FeatureFlag {
    public final int bits;
    public final ItemSettings settings;
    public final boolean disabled;

    public FeatureFlag(ItemSettings settings, boolean disabled) {
        this.bits = settings != null ? 1 : 0;
        this.settings = settings;
        this.disabled = disabled;
    }
}
