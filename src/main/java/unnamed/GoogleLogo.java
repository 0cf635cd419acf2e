package unnamed;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/** The express sign-in logo feature: the layout whose logo colour it draws with. */
public final class GoogleLogo {
    public final ExpressSignInLayout owner;

    public GoogleLogo(ExpressSignInLayout owner) {
        this.owner = owner;
    }
}
