package unnamed;

/** ItemDescriptor's version-field verifier; see {@link EnumVerifier}. */
public final class StateVerifiers {
    public static final EnumVerifier itemVersionVerifier = EnumVerifier.OPEN;

    private StateVerifiers() {
    }
}
