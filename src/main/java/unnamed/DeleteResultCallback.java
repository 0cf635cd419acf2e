/*
 * Observes the result of moving files and reacts by status: status 1 refreshes the view model's
 * status, and status 2 logs the error and shows a snackbar counting the affected files, with an
 * optional undo action.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.List;

final class DeleteResultCallback implements Callback3 {
    private final CollectionHomeFragment fragment;
    
    private final boolean showUndo;

    @Override
    public final void onChanged(Object obj) {
        CollectionHomeFragment fragment = this.fragment;
        boolean showUndo = this.showUndo;
        Resource2 resource = (Resource2) obj;
        ViewerVersion viewerVersion = ViewerVersion.CURRENT_VERSION;
        // The status is one-based: 1 maps to case 0, 2 to case 1, and any other value does
        // nothing.
        switch (resource.status - 1) {
            case 0:
                fragment.viewModel.refreshStatus();
                return;
            case 1:
                Log.e(CollectionHomeFragment.logTag, "Error deleting files", resource.error);
                List list = (List) resource.data;
                View view = fragment.rootView;
                if (view != null) {
                    // The list size picks the plural form and fills the count; the duration
                    // argument is -2 when undo is offered and 0 otherwise.
                    SnackbarHandle snackbar = MotionAnimators.makeSnackbar(view, fragment.getResources().getQuantityString(R.plurals.trash_snackbar_message, list.size(), Integer.valueOf(list.size())), true != showUndo ? 0 : -2);
                    if (showUndo) {
                        // Undo sends the same list back through moveFiles with the opposite flag.
                        snackbar.setAction(R.string.undo, new UndoDeleteClickListener(fragment, list));
                    }
                    snackbar.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public DeleteResultCallback(CollectionHomeFragment fragment, boolean showUndo) {
        this.fragment = fragment;
        this.showUndo = showUndo;
    }
}
