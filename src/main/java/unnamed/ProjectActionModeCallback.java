/*
 * Selection action mode for the project list. Deletions go to the fragment's deleteProjects with
 * retry enabled, and the active ActionMode is mirrored into the fragment's actionMode field for as
 * long as the mode is open.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;

import java.util.List;

final class ProjectActionModeCallback extends BaseSelectionActionModeCallback<Project> {
    final ProjectListFragment fragment;

    public ProjectActionModeCallback(ProjectListFragment projectListFragment, Context context, SelectionState selectionState, SelectedItemsProvider selectedItemsProvider, Toolbar toolbar) {
        // The plural resource is the text for the delete confirmation; the two boolean flags go to
        // the base class unchanged.
        super(context, selectionState, selectedItemsProvider, R.plurals.delete_projects_confirmation, toolbar, true, false);
        this.fragment = projectListFragment;
    }

    @Override
    protected final void deleteItems(List<Project> list) {
        this.fragment.deleteProjects(list, true);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // The mode is stored before the base setup runs, so the fragment already holds it while
        // the base class builds the menu; onDestroyActionMode clears it again.
        this.fragment.actionMode = actionMode;
        super.onCreateActionMode(actionMode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.fragment.actionMode = null;
        super.onDestroyActionMode(actionMode);
    }

    @Override
    protected final void shareItems(List<Project> list) {
    }
}
