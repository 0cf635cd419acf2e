package unnamed;

/** The cross-fade (akw) under the names the artboard and project icons use. */
public final class FadeTransitions {
    private FadeTransitions() {
    }

    public static akw create() {
        return akw.b();
    }

    public static akw crossFade() {
        return akw.b();
    }
}
