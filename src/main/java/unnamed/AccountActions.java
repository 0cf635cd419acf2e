package unnamed;

import java.util.List;

/** The app's own rows of the account menu, in the order shown. */
public final class AccountActions {
    public final List<CustomAccountAction> customActions;

    public AccountActions(List<CustomAccountAction> customActions) {
        this.customActions = customActions;
    }
}
