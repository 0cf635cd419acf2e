package unnamed;

/** The verifiers of enum fields named in message field tables; see {@link EnumVerifier}. */
public final class EnumVerifiers {
    public static final EnumVerifier PROFILE_FIELD = EnumVerifier.OPEN;
    public static final EnumVerifier REVISION = EnumVerifier.OPEN;
    public static final EnumVerifier configVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier itemFlagsVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier itemTypeVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier mainConfigVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier timingVerifier = EnumVerifier.OPEN;

    private EnumVerifiers() {
    }
}
