/*
 * Observes a collection-delete result and acts only on status 2: it logs the error and, when a
 * root view exists, shows a snackbar counting the collections in the result's data, with an Undo
 * action when requested.
 */
package unnamed;

import android.util.Log;

import java.util.List;

final class DeleteCollectionsCallback implements Callback3 {
    private final ProjectHomeFragment owner;
    private final boolean showUndo;

    @Override
    public void onChanged(Object object) {
        ProjectHomeFragment activity = owner;
        boolean flag = showUndo;
        Resource2 resource = (Resource2) object;
        switch (resource.status - 1) {
            case 1:
                Log.e(ProjectHomeFragment.TAG, "Error deleting collections", resource.error);
                List items = (List) resource.data;
                if (activity.rootView != null) {
                    // The plural label uses the list size both to pick the form and as the number
                    // shown, for example 3 gives the form for 3; showUndo passes a duration of -2
                    // instead of 0.
                    SnackbarWrapper snackbar = MotionAnimators.makeSnackbar(activity.rootView, activity.getResources().getQuantityString(R.plurals.collections_deleted_label, items.size(), Integer.valueOf(items.size())), flag ? -2 : 0);
                    if (flag) {
                        // Undo hands the same list to UndoDeleteListener, which calls
                        // loadLinkCards with false.
                        snackbar.setAction(R.string.undo,
                                new UndoDeleteListener(activity, items));
                    }
                    snackbar.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public DeleteCollectionsCallback(ProjectHomeFragment owner, boolean showUndo) {
        this.owner = owner;
        this.showUndo = showUndo;
    }

}
