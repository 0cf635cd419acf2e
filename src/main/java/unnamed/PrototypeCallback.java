/*
 * When run, stops the fragment's timer for the stored tag only if resumed was true, then leaves
 * resumed false and hides the empty view.
 */
package unnamed;

final class PrototypeCallback implements RetryCallback {
    private final ProjectSearchFragment fragment;
    private final Tag artboard;

    @Override
    public final void run() {
        ProjectSearchFragment projectSearchFragment = this.fragment;
        Tag screenName = this.artboard;
        // getAndSet reads and clears the flag in one call, so a second run finds it false and
        // skips stopTimer.
        if (projectSearchFragment.resumed.getAndSet(false)) {
            projectSearchFragment.stopTimer(screenName);
        }
        projectSearchFragment.resumed.set(false);
        // 8 is View.GONE.
        projectSearchFragment.emptyView.setVisibility(8);
    }

    public PrototypeCallback(ProjectSearchFragment projectSearchFragment, Tag screenName) {
        this.fragment = projectSearchFragment;
        this.artboard = screenName;
    }
}
