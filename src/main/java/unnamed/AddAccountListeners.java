package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** What the account pickers' "add account" action does. */
public final class AddAccountListeners {
    /** Opens the device's screen for adding a Google account. */
    public static final View.OnClickListener DEFAULT_ON_ADD_ACCOUNT = view -> view.getContext().startActivity(
            new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {"com.google"}));

    private AddAccountListeners() {
    }
}
