package unnamed;

/** MainConfig's last enum-field verifier; see {@link EnumVerifier}. */
public final class VerifierSource {
    private VerifierSource() {
    }

    public static EnumVerifier verifier() {
        return EnumVerifier.OPEN;
    }
}
