/*
 * Drives the contextual action bar used while list items are multi-selected, keeping
 * SelectionState in step with the action mode's lifecycle. Creating the mode turns selection mode
 * on. Each prepare pass shows share and delete according to the constructor flags and titles the
 * bar with the selected count. Delete first asks for confirmation in a dialog whose
 * DeleteConfirmListener finishes the mode and calls deleteItems, while share hands the selected
 * items to shareItems at once. Destroying the mode marks every selected key as changed and clears
 * the selection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

public abstract class BaseSelectionActionModeCallback<T extends CollaboratorEntry>
        implements ActionMode.Callback {

    private final Context context;
    public final SelectionState selection;
    private final SelectedItemsProvider<T> dataSource;
    private final int confirmMessagePluralRes;

    private final Toolbar toolbar;

    private final boolean deletable;
    private final boolean shareable;

    public BaseSelectionActionModeCallback(Context context,
            SelectionState selection, SelectedItemsProvider<T> dataSource,
            int confirmMessagePluralRes, Toolbar toolbar, boolean deletable, boolean shareable) {
        // The getClass calls throw a NullPointerException at construction if context, selection or
        // dataSource is null.
        context.getClass();
        this.context = context;
        selection.getClass();
        this.selection = selection;
        dataSource.getClass();
        this.dataSource = dataSource;
        this.confirmMessagePluralRes = confirmMessagePluralRes;
        this.toolbar = toolbar;
        this.deletable = deletable;
        this.shareable = shareable;
    }

    protected abstract void deleteItems(List<T> items);

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete_selected) {
            // The items are resolved when the button is clicked, so the dialog deletes the list
            // captured at that moment.
            final List<T> items = this.dataSource.getItemsAt(this.selection.getSelectedIds());
            final Resources resources = this.context.getResources();

            AlertDialogBuilder builder = new AlertDialogBuilder(this.context);
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 3 selected items picks the form for 3 and fills in 3.
            builder.setMessage(resources.getQuantityString(
                    this.confirmMessagePluralRes, items.size(), items.size()));

            builder.setPositiveButton(R.string.confirm_button,
                    new DeleteConfirmListener(this, mode, items));

            // A null listener means cancel only dismisses the dialog and leaves the action mode
            // open.
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();
            return true;
        }
        if (item.getItemId() == R.id.action_share_selected) {
            shareItems(this.dataSource.getItemsAt(this.selection.getSelectedIds()));
            // Sharing returns false, whereas delete reports the click as handled.
            return false;
        }
        return false;
    }

    protected abstract void shareItems(List<T> items);

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater()
                .inflate(R.menu.menu_selection, menu);

        // Switching selection mode from off to on sets animateEntry, so the next item binds
        // animate their checkboxes in.
        this.selection.setSelectionMode(true);

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.selection.setSelectionMode(false);

        SelectionState selection = this.selection;
        // Every currently selected key is marked as changed before the clear, so each of those
        // items animates its scale back to 1 on its next bind.
        int keyCount = selection.selectedKeys.size();
        for (int i = 0; i < keyCount; i++) {
            if (selection.selectedKeys.valueAt(i)) {
                selection.changedKeys.put(selection.selectedKeys.keyAt(i), true);
            }
        }
        selection.selectedKeys.clear();

        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, which restores the toolbar that
            // onPrepareActionMode hid.
            toolbar.setImportantForAccessibility(1);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.findItem(R.id.action_share_selected).setVisible(this.shareable);

        int selectedItemCount = this.selection.getSelectedIds().size();
        // Delete is offered only when the callback allows it and at least one item is selected.
        menu.findItem(R.id.action_delete_selected).setVisible(this.deletable && selectedItemCount > 0);

        // With nothing selected, the title shows the select-items prompt instead of a count.
        mode.setTitle(selectedItemCount > 0
                ? this.context.getResources().getQuantityString(
                        R.plurals.items_selected, selectedItemCount, Integer.valueOf(selectedItemCount))
                : this.context.getResources().getString(R.string.select_items_title));

        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the toolbar
            // and its children from accessibility services while the action bar is up.
            toolbar.setImportantForAccessibility(4);
        }

        return false;
    }
}
