package unnamed;

import android.app.ActionBar;
import android.widget.Toolbar;

/** A fragment host whose action bar is a toolbar from its own layout. */
public class HostActivity extends FragmentHostActivity {
    private ActionBarWrapper actionBar;

    /** Makes the toolbar this activity's action bar. */
    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        actionBar = null;
    }

    public final void i(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The action bar, or null when the activity has none. */
    public final ActionBarWrapper getSupportActionBar() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null || actionBar.bar != bar) {
            actionBar = new ActionBarWrapper(bar);
        }
        return actionBar;
    }

    public final ActionBarWrapper getActionBarWrapper() {
        return getSupportActionBar();
    }

    public final ActionBarWrapper h() {
        return getSupportActionBar();
    }

    /** Up in the action bar; activities that keep a back stack pop it here. */
    public boolean onBackStackPop() {
        return super.onNavigateUp();
    }

    @Override
    public final boolean onNavigateUp() {
        return onBackStackPop();
    }
}
