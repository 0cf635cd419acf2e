package unnamed;

/** The cross-fade (akw) under the names the list code uses. */
public final class ImageTransitions {
    private ImageTransitions() {
    }

    public static akw defaultTransition() {
        return akw.b();
    }

    public static akw fade() {
        return akw.b();
    }
}
