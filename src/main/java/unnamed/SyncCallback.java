/*
 * BaseSyncFragment registers this observer twice on its comment data. In status mode, a status of
 * 2 shows a sync-error toast. In list mode it keeps unresolved threads whose sheet has insets or
 * extra, and compares them by sheet name with selectedItems. It then replaces that list and calls
 * the fragment's hooks for each non-empty part of the comparison.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

final class SyncCallback implements Callback3 {

    // 0: status updates, otherwise item list updates.
    private final int mode;
    private final BaseSyncFragment owner;

    public SyncCallback(BaseSyncFragment owner) {
        this.mode = 0;

        this.owner = owner;
    }

    /**
     * The marker is not read; this constructor only selects list mode.
     */
    public SyncCallback(BaseSyncFragment owner, byte[] marker) {
        this.mode = 1;

        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                ActivityFragment fragment = owner;

                if ((((Resource2) value)).status == 2) {
                    Throwable throwable = ((Resource2) value).error;
                    Toast.makeText(fragment.requireContext(), R.string.error_syncing, Toast.LENGTH_LONG).show();
                }

                return;
            }
            default: {
                BaseSyncFragment baseFragment = owner;
                List sheets = (List) value;

                // All work on the list runs under the list's own lock, which getSelectedItems also
                // takes.
                synchronized (baseFragment.selectedItems) {
                    List toRemove = new ArrayList(sheets.size());

                    for (CommentThread thread : (List<CommentThread>) sheets) {

                        if (!thread.isResolved()) {
                            Sheet sheet = thread.comment.commentProto;

                            // A resolved thread, or a sheet with neither insets nor extra, is left
                            // out of the new list.
                            if (sheet.insets != null || sheet.extra != null) {
                                toRemove.add(sheet);
                            }
                        }
                    }

                    Quad diff = ActivityUtils.diff(baseFragment.selectedItems, toRemove, (a, b) -> ((Sheet) a).name.equals(((Sheet) b).name)); // same comment, as TeardropCallout.getLayer keys it
                    baseFragment.selectedItems.size();

                    // onItemsUpdated runs before the list is replaced, so it sees the old
                    // contents. onItemsRemoved and onItemsChanged run afterwards and see the new
                    // contents. A null or empty part calls nothing.
                    if (diff.second != null && !((List) diff.second).isEmpty()) {
                        baseFragment.onItemsUpdated((List) diff.second);
                    }

                    baseFragment.selectedItems.clear();
                    baseFragment.selectedItems.addAll(toRemove);

                    if (diff.first != null && !((List) diff.first).isEmpty()) {
                        baseFragment.onItemsRemoved((List) diff.first);
                    }

                    if (diff.third != null && !((List) diff.third).isEmpty()) {
                        Object fourth = diff.fourth;
                        baseFragment.onItemsChanged((List) diff.third,
                                fourth == null ? ImmutableList2.of() : (List) fourth);
                    }
                }

                return;
            }
        }
    }
}
