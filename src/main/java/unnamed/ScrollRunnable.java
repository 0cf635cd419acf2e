/*
 * Scrolls a CollectionHomeFragment's list to a fixed position when run. recyclerView is read at
 * run time, so it must be set by then.
 */
package unnamed;

final class ScrollRunnable implements Runnable {
    private final CollectionHomeFragment fragment;
    private final int position;


    public ScrollRunnable(CollectionHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        CollectionHomeFragment fragment = this.fragment;
        int position = this.position;
        fragment.recyclerView.scrollToPosition(position);
    }
}
