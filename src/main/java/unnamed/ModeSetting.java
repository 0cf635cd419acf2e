package unnamed;

/** A metrics mode and the options that came with it. */
public final class ModeSetting {
    public final int mode;
    public final Object options;

    public ModeSetting(int mode, Object options) {
        this.mode = mode;
        this.options = options;
    }
}
