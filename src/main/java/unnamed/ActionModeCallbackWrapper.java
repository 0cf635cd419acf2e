/*
 * Wraps an ActionMode.Callback, forwarding each callback to it and returning false when there is
 * none, while it tints the window's status bar for as long as the action mode lasts. The first
 * onPrepareActionMode saves the current status bar color and animates to the action mode color
 * over 325 ms. onDestroyActionMode animates back to the saved color over 400 ms and then clears
 * it. A null activity leaves window and resources null, which turns the tinting off.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    private final ActionMode.Callback wrapped;
    /**
     * Non-null only while the bar is tinted. This keeps repeated onPrepareActionMode calls from
     * saving the tinted color as the original.
     */
    private Integer savedStatusBarColor;
    private Window window;
    private Resources resources;

    public ActionModeCallbackWrapper(final HostActivity hostActivity, final ActionMode.Callback wrapped) {
        this.wrapped = wrapped;
        if (hostActivity != null) {
            this.window = hostActivity.getWindow();
            this.resources = hostActivity.getResources();
        }
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        return this.wrapped != null && this.wrapped.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        return this.wrapped != null && this.wrapped.onCreateActionMode(actionMode, menu);
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
        if (this.window != null && this.savedStatusBarColor != null) {
            final Window window = this.window;
            // The restore animation starts from the color read at this moment, not from the action
            // mode color.
            UiUtil.animateStatusBarColor(window, UiUtil.getStatusBarColor(window), this.savedStatusBarColor, 400L);
            this.savedStatusBarColor = null;
        }
        if (this.wrapped != null) {
            this.wrapped.onDestroyActionMode(actionMode);
        }
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        if (this.savedStatusBarColor == null && this.window != null && this.resources != null) {
            this.savedStatusBarColor = UiUtil.getStatusBarColor(this.window);
            UiUtil.animateStatusBarColor(this.window, this.savedStatusBarColor, ResourceUtils.getColor(this.resources, R.color.action_mode_status_bar), 325L);
        }
        // The tint is applied before the wrapped callback runs, and it is applied even when there
        // is no wrapped callback.
        return this.wrapped != null && this.wrapped.onPrepareActionMode(actionMode, menu);
    }
}
