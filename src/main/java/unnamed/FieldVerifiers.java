/*
 * Names eight verifier constants for message field tables, and each is bound to the same
 * EnumVerifier.OPEN instance. A table that refers to any of them therefore gets the same check.
 */
package unnamed;

/** More enum-field verifiers named in message field tables; see {@link EnumVerifier}. */
public final class FieldVerifiers {
    public static final EnumVerifier LOCATION = EnumVerifier.OPEN;
    public static final EnumVerifier QUOTA_LIMIT = EnumVerifier.OPEN;
    public static final EnumVerifier counterVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier itemConfigVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier listVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier offsetVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier rangeVerifier = EnumVerifier.OPEN;
    public static final EnumVerifier sizeRangeVerifier = EnumVerifier.OPEN;

    /**
     * The private constructor leaves the class as a holder of constants only.
     */
    private FieldVerifiers() {
    }
}
