/*
 * Every time onData delivers the selected account, the disc's spoken description is rebuilt from
 * it.
 */
package unnamed;

/** Keeps the account button's spoken description naming the selected account. */
public final class AccountButtonObserver extends AdapterUtils {
    private final AccountButtonController controller;

    public AccountButtonObserver(AccountButtonController controller) {
        this.controller = controller;
    }

    @Override
    public final void onData(Object selected) {
        // With no account selected, the description is cleared to null. Otherwise og_ei_email is
        // formatted with the account name that AccountImageConfig reads.
        controller.a.setContentDescription(selected == null ? null
            : controller.a.getContext().getString(R.string.og_ei_email, AccountImageConfig.getAccountId(selected)));
    }
}
