/*
 * Value holder for express sign-in options: six optional feature slots and two flags. builder()
 * returns a builder with every feature absent and both flags true. equals compares all eight
 * fields, while hashCode uses only the two flags. Objects that are equal still always share a
 * hash. toString lists every field by name.
 */
package unnamed;

public final class ExpressSignInFeatures<AccountT> {
    /**
     * Builders made through builder() fill these with the absent instance rather than null.
     */
    public AccountModelTarget signInWithoutAccountFeature;
    public AccountModelTarget disclaimerFeature;
    public AccountModelTarget scrimAlwaysShownFeature;
    public AccountModelTarget customHeaderContentFeature;
    public AccountModelTarget customLogoFeature;
    public AccountModelTarget cancelableFeature;

    public boolean showGoogleLogo;
    public boolean supportAccountSwitching;

    public ExpressSignInFeatures() {
    }

    public ExpressSignInFeatures(AccountModelTarget signInWithoutAccountFeature, AccountModelTarget disclaimerFeature,
                          AccountModelTarget scrimAlwaysShownFeature, AccountModelTarget customHeaderContentFeature,
                          AccountModelTarget customLogoFeature, AccountModelTarget cancelableFeature,
                          boolean showGoogleLogo, boolean supportAccountSwitching) {
        this.signInWithoutAccountFeature = signInWithoutAccountFeature;
        this.disclaimerFeature = disclaimerFeature;
        this.scrimAlwaysShownFeature = scrimAlwaysShownFeature;
        this.customHeaderContentFeature = customHeaderContentFeature;
        this.customLogoFeature = customLogoFeature;
        this.cancelableFeature = cancelableFeature;
        this.showGoogleLogo = showGoogleLogo;
        this.supportAccountSwitching = supportAccountSwitching;
    }

    /**
     * The builder constructor used here sets all six features absent and both flags are set to
     * true below, so build succeeds without further calls.
     */
    public static <AccountT> ExpressSignInFeaturesBuilder<AccountT> builder() {
        ExpressSignInFeaturesBuilder<AccountT> builder = new ExpressSignInFeaturesBuilder<>(null);
        builder.setShowGoogleLogo(true);
        builder.supportAccountSwitching = true;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExpressSignInFeatures)) {
            return false;
        }
        ExpressSignInFeatures other = (ExpressSignInFeatures) obj;
        // Feature fields on this side must be non-null, because equals is called on them. The two
        // flags compare by value.
        if (this.signInWithoutAccountFeature.equals(other.signInWithoutAccountFeature) &&
                this.disclaimerFeature.equals(other.disclaimerFeature) && this.scrimAlwaysShownFeature.equals(other.scrimAlwaysShownFeature) && this.customHeaderContentFeature.equals(other.customHeaderContentFeature) &&
                this.customLogoFeature.equals(other.customLogoFeature) &&
                this.cancelableFeature.equals(other.cancelableFeature) &&

                this.showGoogleLogo == other.showGoogleLogo && this.supportAccountSwitching == other.supportAccountSwitching) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.signInWithoutAccountFeature);
        String valueOf2 = String.valueOf(this.disclaimerFeature);
        String valueOf3 = String.valueOf(this.scrimAlwaysShownFeature);
        String valueOf4 = String.valueOf(this.customHeaderContentFeature);
        String valueOf5 = String.valueOf(this.customLogoFeature);
        String valueOf6 = String.valueOf(this.cancelableFeature);
        boolean z = this.showGoogleLogo;
        boolean z2 = this.supportAccountSwitching;
        // 219 is the 209 literal characters plus room for two "false" values of 5 characters each,
        // so the builder does not need to grow for the flags.
        StringBuilder sb = new StringBuilder(valueOf.length() + 219 + valueOf2.length() + valueOf3.length() + valueOf4.length() + valueOf5.length() + valueOf6.length());
        sb.append("ExpressSignInFeatures{signInWithoutAccountFeature=");
        sb.append(valueOf);
        sb.append(", disclaimerFeature=");
        sb.append(valueOf2);
        sb.append(", scrimAlwaysShownFeature=");
        sb.append(valueOf3);
        sb.append(", customHeaderContentFeature=");
        sb.append(valueOf4);
        sb.append(", customLogoFeature=");
        sb.append(valueOf5);
        sb.append(", cancelableFeature=");
        sb.append(valueOf6);
        sb.append(", showGoogleLogo=");
        sb.append(z);
        sb.append(", supportAccountSwitching=");
        sb.append(z2);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the usual Boolean hashes for true and false. With both flags true the
        // result is ((1231 ^ 0x74269a63) * 1000003) ^ 1231. Leaving the features out still keeps
        // equal objects' hashes equal.
        return (((true == this.showGoogleLogo ? 1231 : 1237) ^ 0x74269a63) * 1000003) ^ (true == this.supportAccountSwitching ? 1231 : 1237);
    }
}
