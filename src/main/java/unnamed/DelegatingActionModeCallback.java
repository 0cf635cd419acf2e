package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A simple implementation of the ActionMode callback which can be configured with a delegate
 * callback at runtime.
 */
final class DelegatingActionModeCallback implements ActionMode.Callback {

    /**
     * The current delegate callback.
     */
    public ActionMode.Callback delegate;

    final BaseProjectFragment fragment;

    /**
     * Constructs a new instance of the DelegatingActionModeCallback with a reference to the
     * currently running fragment.
     *
     * @param fragment The fragment which created this instance
     * @param callback The delegate callback
     */
    DelegatingActionModeCallback(final BaseProjectFragment fragment,
            ActionMode.Callback callback) {
        this.fragment = fragment;
        delegate = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // With no delegate this returns false, which cancels the action mode.
        return delegate != null && delegate.onCreateActionMode(actionMode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return delegate != null && delegate.onPrepareActionMode(actionMode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return delegate != null && delegate.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // The delegate runs first, so it still sees the fragment's current action mode and type.
        if (delegate != null) {
            delegate.onDestroyActionMode(actionMode);
        }
        // Cleared even when there is no delegate. The type goes back to 0.
        fragment.actionMode = null;
        fragment.actionModeType = 0;
    }
}
