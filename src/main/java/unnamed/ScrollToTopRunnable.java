/*
 * Posted with a delay for the recent tab; it jumps to position 0 only if the RecyclerView still
 * exists and already has child views.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class ScrollToTopRunnable implements Runnable {
    private final ProjectListFragment fragment;

    @Override
    public final void run() {
        ProjectListFragment projectListFragment = this.fragment;
        RecyclerView recyclerView = projectListFragment.recyclerView;
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
            projectListFragment.recyclerView.scrollToPosition(0);
            return;
        }
    }

    public ScrollToTopRunnable(ProjectListFragment projectListFragment) {
        this.fragment = projectListFragment;
    }
}
