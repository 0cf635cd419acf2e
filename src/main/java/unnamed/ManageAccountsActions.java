package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** The account list's "manage accounts" footer action. */
public final class ManageAccountsActions {
    private ManageAccountsActions() {
    }

    static Intent settingsIntent() {
        return new Intent(Settings.ACTION_SYNC_SETTINGS);
    }

    /** Null where the device has no account settings screen to open. */
    public static SimpleActionSpec create(AccountsModel accountsModel, View.OnClickListener listener, Context context) {
        if (settingsIntent().resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return new SimpleActionSpec(R.id.manage_accounts_action, null,
                context.getString(R.string.manage_accounts), -1, listener);
    }
}
