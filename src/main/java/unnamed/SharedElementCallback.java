/*
 * Maps the returning shared element onto the thumbnail of the last opened file, so the transition
 * back into the grid lands on that record's card.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Map;

final class SharedElementCallback extends SharedElementCallbackBase {
    final CollectionHomeFragment fragment;

    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        PagedList<FileRecord> currentList = this.fragment.adapter.getCurrentList();
        FileRecord fileRecord = MediaViewModel.currentFile;
        if (currentList != null && fileRecord != null) {
            // The holder is found by the record's stable id, the same id the adapter used as the
            // transition name when opening the viewer.
            RecyclerView.ViewHolder findViewHolderForItemId = this.fragment.recyclerView.findViewHolderForItemId(fileRecord.getStableId());
            if (findViewHolderForItemId != null && findViewHolderForItemId.itemView != null) {
                View findViewById = findViewHolderForItemId.itemView.findViewById(R.id.file_thumbnail);
                // Any null along the way leaves the map unchanged; the first requested name is
                // taken as present.
                if (findViewById != null) {
                    AccessibilityCompat.setTransitionName(findViewById, MediaViewModel.getCurrentFileName());
                    map.put(list.get(0), findViewById);
                }
            }
        }
    }

    public SharedElementCallback(CollectionHomeFragment fragment) {
        this.fragment = fragment;
    }
}
