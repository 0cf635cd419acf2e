/*
 * Click listener that opens the device's sync settings from the layout's context, using the same
 * intent ManageAccountsActions checks before it offers the action.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/** Opens the device's account settings. */
public final class ManageAccountsClickListener implements View.OnClickListener {
    private final ExpressSignInLayout layout;

    public ManageAccountsClickListener(ExpressSignInLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.getContext().startActivity(ManageAccountsActions.settingsIntent());
    }
}
