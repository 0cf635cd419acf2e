package unnamed;

import android.view.View;

/**
 * Runs one of two UI steps, picked by the constructor used: kind 0 recomputes the empty state, and
 * kind 1 resets and hides the progress overlay. The byte[] argument only selects kind 1 and is
 * never read.
 */
final class StateUpdater implements Runnable {
    private final int kind;
    private final ProjectHomeFragment owner;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProjectHomeFragment activity = owner;
                // Empty is shown only while resumed is still false and the adapter holds no items;
                // CollectionsLoadCallback sets resumed to true on the first loading update.
                activity.setEmptyState(activity.rootView, !activity.resumed.get() && activity.adapter.getItemCount() == 0);
                return;
            default:
                ProjectHomeFragment activity2 = owner;
                UiUtil.resetGroup(activity2.progressOverlay);
                activity2.progressOverlay.setVisibility(View.GONE);
                return;
        }
    }

    public StateUpdater(ProjectHomeFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public StateUpdater(ProjectHomeFragment owner, byte[] bytes) {
        this.kind = 1;
        this.owner = owner;
    }
}
