/*
 * Final step of a project-list reload: like the collection version, it stops the timer only if
 * pending was still set, but it always hides the loading state.
 */
package unnamed;

final class ReloadCompleteCallback implements FinallyAction {
    private final ProjectSelectionFragment fragment;

    @Override
    public final void run() {
        ProjectSelectionFragment aProjectSelectionFragment = this.fragment;
        if (aProjectSelectionFragment.pending.getAndSet(false)) {
            aProjectSelectionFragment.stopTimer(TraceSections.PROJECT_SELECTION_LOADING);
        }
        aProjectSelectionFragment.hideLoading();
    }

    public ReloadCompleteCallback(ProjectSelectionFragment aProjectSelectionFragment) {
        this.fragment = aProjectSelectionFragment;
    }
}
