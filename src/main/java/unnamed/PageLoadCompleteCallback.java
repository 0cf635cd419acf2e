/*
 * Final step of a collection-list load: it clears the pending flag, and only when the flag was
 * still set does it stop the loading timer, so a load that already reported through showItems or
 * showLoadError is not stopped twice.
 */
package unnamed;

final class PageLoadCompleteCallback implements FinallyAction {
    private final CollectionSelectionFragment fragment;

    @Override
    public final void run() {
        CollectionSelectionFragment aFragment = this.fragment;
        if (aFragment.pending.getAndSet(false)) {
            aFragment.stopTimer(TraceSections.COLLECTION_SELECTION_LOADING);
        }
    }

    public PageLoadCompleteCallback(CollectionSelectionFragment aFragment) {
        this.fragment = aFragment;
    }
}
