package unnamed;

/** Asked by the account button before it opens the menu of its controller's fragment. */
public final class AccountButtonCallback {
    private final AccountMenuController controller;

    public AccountButtonCallback(AccountMenuController controller) {
        this.controller = controller;
    }

    /** The menu opens only while the fragment is added and its state not yet saved. */
    public final boolean a() {
        ActivityFragment fragment = controller.a;
        return fragment.added && !fragment.removing && fragment.A != null && !fragment.A.stateSaved;
    }
}
