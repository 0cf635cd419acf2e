/*
 * Cancels the home, content and history view models of one account-tabs fragment, in that order,
 * when run. ProjectSelectionListener attaches it as the finally step of an account switch, so it
 * runs after either success or error.
 */
package unnamed;

final class CleanupCallback implements Action {
    private final AccountTabsFragment fragment;

    @Override
    public final void run() {
        AccountTabsFragment accountTabsFragment = this.fragment;
        accountTabsFragment.homeViewModel.cancel();
        accountTabsFragment.contentViewModel.cancel();
        accountTabsFragment.historyViewModel.cancel();
    }

    public CleanupCallback(AccountTabsFragment accountTabsFragment) {
        this.fragment = accountTabsFragment;
    }
}
