/*
 * Positive-button handler of the delete confirmation dialog: it clears the pending changes,
 * finishes the action mode and deletes the items captured when the dialog opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ActionMode;

import java.util.List;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    private final BaseSelectionActionModeCallback callback;
    private final ActionMode actionMode;
    private final List items;

    public DeleteConfirmListener(BaseSelectionActionModeCallback callback, ActionMode actionMode, List items) {
        this.callback = callback;
        this.actionMode = actionMode;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clearing first drops any pending scale animations. Finishing the mode then re-marks only
        // the still-selected keys as changed, and this happens before deleteItems runs.
        callback.selection.changedKeys.clear();
        this.actionMode.finish();
        this.callback.deleteItems(this.items);
    }
}
