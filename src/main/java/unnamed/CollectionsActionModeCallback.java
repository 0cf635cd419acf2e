/*
 * Drives the contextual action mode for selected collections in ProjectHomeFragment. The live
 * ActionMode is stored on the fragment while active and cleared when the mode ends. Deletion is
 * routed back to the fragment, with a plural confirmation string given to the base class.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;

import java.util.List;

final class CollectionsActionModeCallback extends BaseSelectionActionModeCallback<VersionWithFiles> {

    final ProjectHomeFragment owner;

    public CollectionsActionModeCallback(ProjectHomeFragment owner, Context context,
                                         SelectionState selection, SelectedItemsProvider selectedItemsProvider, Toolbar toolbar) {
        super(context, selection, selectedItemsProvider, R.plurals.delete_collections_confirmation, toolbar, true, false);
        this.owner = owner;
    }

    @Override
    protected final void deleteItems(List<VersionWithFiles> items) {
        // Delete passes the items to loadLinkCards with true; UndoDeleteListener later passes the
        // same list back with false.
        this.owner.loadLinkCards(items, true);
    }

    @Override
    protected final void shareItems(List<VersionWithFiles> items) {}

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Stored before the base setup runs, so the fragment already holds the mode while the menu
        // is prepared.
        this.owner.actionMode = mode;
        super.onCreateActionMode(mode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        this.owner.actionMode = null;
        super.onDestroyActionMode(mode);
    }

}
