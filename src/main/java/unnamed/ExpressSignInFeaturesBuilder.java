/*
 * Collects the values for ExpressSignInFeatures. The two flags are held as Boolean so an unset
 * flag is null, and build refuses to construct while either is null. The byte[] constructor
 * ignores its argument and sets all six features absent, while the no-arg constructor leaves them
 * null.
 */
package unnamed;

public final class ExpressSignInFeaturesBuilder<AccountT> {
    /**
     * Public so callers can assign it directly; ExpressSignInFeatures.builder does this.
     */
    public Boolean supportAccountSwitching;
    private Boolean showGoogleLogo;
    private AccountModelTarget signInWithoutAccountFeature;
    private AccountModelTarget disclaimerFeature;
    private AccountModelTarget scrimAlwaysShownFeature;
    private AccountModelTarget customHeaderContentFeature;
    private AccountModelTarget customLogoFeature;
    private AccountModelTarget cancelableFeature;

    public ExpressSignInFeaturesBuilder() {
    }

    public ExpressSignInFeaturesBuilder(byte[] reserved) {
        this.signInWithoutAccountFeature = AbsentOptional.INSTANCE;
        this.disclaimerFeature = AbsentOptional.INSTANCE;
        this.scrimAlwaysShownFeature = AbsentOptional.INSTANCE;
        this.customHeaderContentFeature = AbsentOptional.INSTANCE;
        this.customLogoFeature = AbsentOptional.INSTANCE;
        this.cancelableFeature = AbsentOptional.INSTANCE;
    }

    public final ExpressSignInFeatures<AccountT> build() {
        // Missing names build up with leading spaces. With both flags unset the exception reads
        // "Missing required properties: showGoogleLogo supportAccountSwitching".
        String concat = this.showGoogleLogo == null ? " showGoogleLogo" : "";
        if (this.supportAccountSwitching == null) {
            concat = concat.concat(" supportAccountSwitching");
        }
        if (concat.isEmpty()) {
            // Both flags are non-null by this point, so unboxing them cannot throw.
            return new ExpressSignInFeatures<>(this.signInWithoutAccountFeature, this.disclaimerFeature, this.scrimAlwaysShownFeature, this.customHeaderContentFeature, this.customLogoFeature, this.cancelableFeature, this.showGoogleLogo.booleanValue(), this.supportAccountSwitching.booleanValue());
        }
        String suffix = String.valueOf(concat);
        throw new IllegalStateException(suffix.length() != 0
                ? "Missing required properties:".concat(suffix) : new String("Missing required properties:"));
    }

    public final void setShowGoogleLogo(boolean showGoogleLogo) {
        this.showGoogleLogo = Boolean.valueOf(showGoogleLogo);
    }
}
