package unnamed;

/** What the account disc and its button may do. */
public final class MenuFeatures {
    /** The disc draws its ring and the button takes clicks. */
    public final boolean a;

    public MenuFeatures(boolean enabled) {
        this.a = enabled;
    }
}
