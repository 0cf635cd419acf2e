package unnamed;

import java.util.Collections;
import java.util.List;

/** The app's own rows of the account menu, in the order shown. */
public final class AccountActions {
    /** The menu with no rows of the app's own. */
    public static final AccountActions DEFAULT = new AccountActions(Collections.emptyList());

    public final List<CustomAccountAction> customActions;

    public AccountActions(List<CustomAccountAction> customActions) {
        this.customActions = customActions;
    }
}
