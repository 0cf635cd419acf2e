/*
 * Error consumer for the account switch in ProjectSelectionListener. It ignores the details of the
 * throwable and shows the error-selecting-project snackbar, but only while the fragment still has
 * a view.
 */
package unnamed;

import android.view.View;

final class ShowErrorCallback implements Consumer {
    private final ProjectSelectionListener listener;

    @Override
    public final void accept(Object object) {
        ProjectSelectionListener listener = this.listener;
        Throwable error = (Throwable) object;
        View view = listener.fragment.view;
        if (view != null) {
            MotionAnimators.showSnackbar(view, R.string.error_selecting_project, -1);
        }
    }

    public ShowErrorCallback(ProjectSelectionListener projectSelectionListener) {
        this.listener = projectSelectionListener;
    }
}
