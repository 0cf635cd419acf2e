/*
 * Action-expand listener for a menu item: expanding is always allowed, while collapsing flushes
 * the fragment's pending work and returns false, which keeps the item from collapsing.
 */
package unnamed;

import android.view.MenuItem;

final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    final ProjectSearchFragment fragment;

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        this.fragment.flushPendingWork();
        return false;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    public SearchCollapseListener(ProjectSearchFragment projectSearchFragment) {
        this.fragment = projectSearchFragment;
    }
}
