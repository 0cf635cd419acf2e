/*
 * Runs once the adapter has applied a new paged list. It shows the empty state only when no load
 * is in progress and there are no items, and it smooth-scrolls to the top when the first item's id
 * differs from the one recorded before the update.
 */
package unnamed;

import android.view.View;

final class ScrollAfterLoadRunnable implements Runnable {
    private final ProjectListFragment fragment;
    private final long previousFirstId;

    @Override
    public final void run() {
        ProjectListFragment projectListFragment = this.fragment;
        long l = this.previousFirstId;
        int n = projectListFragment.adapter.getItemCount();
        projectListFragment.setEmptyState((View)projectListFragment.emptyView, projectListFragment.resumed.get() ^ true && n == 0);
        // Previous id -1 (empty list) and a new first item with id 42 scroll to position 0; the
        // same first id leaves the position as it is.
        if (n > 0 && projectListFragment.adapter.getItemId(0) != l) {
            projectListFragment.recyclerView.smoothScrollToPosition(0);
        }
    }

    public ScrollAfterLoadRunnable(ProjectListFragment projectListFragment, long l) {
        this.fragment = projectListFragment;
        this.previousFirstId = l;
    }
}
