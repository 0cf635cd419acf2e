package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

/**
 * Provides a simple implementation which handles the lifecycle of the ActionMode used to indicate
 * selection state.
 */
final class ActionModeCallback implements ActionMode.Callback {

    final BaseProjectFragment fragment;

    ActionModeCallback(final BaseProjectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posts a runnable to the header image which updates the image source.
     *
     * @param resId The new resource id for the image source
     * @param delay The delay to wait after scheduling the task to actually update the image
     * resource
     */
    private void postImageResource(final int resId, long delay) {
        View view = fragment.fragmentView;
        if (view == null) {
            return;
        }

        // Nothing is scheduled when the fragment has no view.
        view.postDelayed(new SetImageResourceTask(this, resId), delay);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Keep a reference to the active action mode.
        fragment.actionMode = actionMode;
        // Returning true lets the action mode be created.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Show the selected header image
        postImageResource(R.drawable.bg_header_selected, 0);
        // false tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Noop.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.headerTakenImage, typedValue, true);
            // The restored header waits 250 ms, while the selected header is posted with no delay.
            postImageResource(typedValue.resourceId, 250);
        }

        // No action mode is driving the UI anymore.
        fragment.actionMode = null;

        // Trims only when switchers exist and the fragment state is at least 7.
        if (fragment.textSwitchers != null && fragment.state >= 7) {

            // Use the SparseArray size value to create a size matched array, populate it using
            // SparseArray#valueAt, and pass that to #trimTextSwitchers.
            int numSwitchers = fragment.textSwitchers.size();
            // The array is sized to the SparseArray count and filled by index, in key order.
            EditTextSwitcher[] switchers = new EditTextSwitcher[numSwitchers];
            for (int i = 0; i < numSwitchers; i++) {
                switchers[i] = fragment.textSwitchers.valueAt(i);
            }

            fragment.trimTextSwitchers(switchers);
        }
    }
}
