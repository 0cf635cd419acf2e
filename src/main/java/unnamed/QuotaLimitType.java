package unnamed;

/** QuotaLimit's type-field verifier; see {@link EnumVerifier}. */
public final class QuotaLimitType {
    private QuotaLimitType() {
    }

    public static EnumVerifier verifier() {
        return EnumVerifier.OPEN;
    }
}
