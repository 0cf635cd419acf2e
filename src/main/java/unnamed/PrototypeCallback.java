package unnamed;

final class PrototypeCallback implements RetryCallback {
    private final ProjectSearchFragment fragment;
    private final ScreenName artboard;

    @Override
    public final void run() {
        ProjectSearchFragment projectSearchFragment = this.fragment;
        ScreenName screenName = this.artboard;
        // getAndSet(false) ensures stopTimer runs at most once per resumed period. Then the empty
        // view is hidden (8 is View.GONE).
        if (projectSearchFragment.resumed.getAndSet(false)) {
            projectSearchFragment.stopTimer(screenName);
        }
        projectSearchFragment.resumed.set(false);
        projectSearchFragment.emptyView.setVisibility(8);
    }

    public PrototypeCallback(ProjectSearchFragment projectSearchFragment, ScreenName screenName) {
        this.fragment = projectSearchFragment;
        this.artboard = screenName;
    }
}
