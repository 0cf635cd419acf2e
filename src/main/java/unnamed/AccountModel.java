package unnamed;

import android.content.Context;

/**
 * The account menu's model: the device accounts and which one is selected, what the menu shows
 * besides them, and how an account is drawn and logged. AccountModelBuilder makes it.
 */
public class AccountModel<T> {
    /** The accounts and the selection (an AccountsModelImpl, through which picks change it). */
    public SelectableAccountsModel<T> a;
    public Context context;
    public AccountMenuConfig c;
    public MenuFeatures f;
    public AvatarLoader h;
    public Class<T> i;
    public VisualElementTracker l;
    public AccountImageConfig n;
    /** Logs the sign-in events of the menu's account chips. */
    public ExpressSignInEventLogger<T> signInEventLogger;
    /** Where clicks on the menu's My Account chip go. */
    public AccountClickHandlers<T> clickHandler;

    /**
     * The metrics code also reads this type as its optional screen-tag binding. An account model
     * carries no screen tag; null is how AppEnvironment takes "none".
     */
    public ValueSupplier<Tag> tagSupplier() {
        return null;
    }
}
