package unnamed;

/**
 * Runs in onFinally: after the account switch (success or failure) all three view models reload.
 */
final class CleanupCallback implements Action {
    private final AccountTabsFragment fragment;

    @Override
    public final void run() {
        AccountTabsFragment accountTabsFragment = this.fragment;
        accountTabsFragment.homeViewModel.load();
        accountTabsFragment.contentViewModel.load();
        accountTabsFragment.historyViewModel.load();
    }

    public CleanupCallback(AccountTabsFragment accountTabsFragment) {
        this.fragment = accountTabsFragment;
    }
}
