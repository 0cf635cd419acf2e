package unnamed;

import android.view.View;

/** Opens the account menu when the account button is tapped and its callback allows it. */
public final class AccountButtonClickListener implements View.OnClickListener {
    private final AccountButtonController controller;
    private final AccountMenuOpener opener;

    public AccountButtonClickListener(AccountButtonController controller, AccountMenuOpener opener) {
        this.controller = controller;
        this.opener = opener;
    }

    @Override
    public final void onClick(View view) {
        controller.c.b.l.logInteraction("tap", view);
        if (controller.d.a()) {
            opener.a();
        }
    }
}
