/*
 * Action that hides the dialog's empty view with visibility 8 (View.GONE), so the view takes no
 * layout space.
 */
package unnamed;

final class HideProgressListener implements Action {
    private final IterationSelectionDialog fragment;

    @Override
    public final void run() {
        this.fragment.emptyView.setVisibility(8);
    }

    public HideProgressListener(IterationSelectionDialog iterationSelectionDialog) {
        this.fragment = iterationSelectionDialog;
    }
}
