/*
 * Runs the selection action mode for the file grid: delete and share act on the selected records,
 * and creating or destroying the mode stores or clears the fragment's actionMode, which other
 * handlers check before acting.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;

import java.util.List;

final class SelectionActionModeCallback extends BaseSelectionActionModeCallback<FileRecord> {
    final CollectionHomeFragment fragment;

    public SelectionActionModeCallback(CollectionHomeFragment fragment, Context context, SelectionState selectionState, SelectedItemsProvider selectedItemsProvider, Toolbar toolbar, boolean showToolbar) {
        super(context, selectionState, selectedItemsProvider, R.plurals.select_collection, toolbar, showToolbar, true);
        this.fragment = fragment;
    }

    @Override
    protected final void deleteItems(List<FileRecord> list) {
        // Passes true; UndoDeleteClickListener passes false with the same list to reverse the
        // move.
        this.fragment.moveFiles(list, true);
    }

    @Override
    protected final void shareItems(List<FileRecord> list) {
        // Sharing needs exactly two records: 3 selected gives file_share_many, and two where
        // either MIME type does not start with "image" give file_share_not_image; a null MIME type
        // counts as empty and fails.
        if (list.size() != 2) {
            this.fragment.showSnackbar(R.string.file_share_many, -1);
        } else if (StringDefaults.nullToEmpty(list.get(0).mimeType).startsWith("image") && StringDefaults.nullToEmpty(list.get(1).mimeType).startsWith("image")) {
            // The mode is finished before the comparison fragment replaces this one.
            this.fragment.finishActionMode();
            CollectionHomeFragment fragment = this.fragment;
            FragmentUtils.replaceFragment(fragment.getParentFragmentManager(), ImageDiffFragment.newInstance(fragment.project, fragment.file, list.get(0), list.get(1)), null);
        } else {
            this.fragment.showSnackbar(R.string.file_share_not_image, -1);
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.fragment.actionMode = actionMode;
        super.onCreateActionMode(actionMode, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.fragment.actionMode = null;
        super.onDestroyActionMode(actionMode);
    }
}
