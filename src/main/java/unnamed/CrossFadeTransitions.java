package unnamed;

/** The cross-fade (akw) under the name the collection grid uses. */
public final class CrossFadeTransitions {
    private CrossFadeTransitions() {
    }

    public static akw withCrossFade() {
        return akw.b();
    }
}
