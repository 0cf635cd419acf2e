/*
 * Observes three different ProjectHomeFragment streams, picked by the constructor used: kind 0
 * handles collection-loading status, kind 1 submits paged lists to the adapter, and kind 2 handles
 * the status of a project deletion. The byte[] and char[] arguments only select the kind and are
 * never read.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

final class CollectionsLoadCallback implements Callback3 {
    private final int kind;
    private final ProjectHomeFragment owner;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                ProjectHomeFragment activity = owner;
                Resource2 resource = (Resource2) object;
                Tag tag = TraceSections.COLLECTIONS_LOADING;
                // Status 1 maps to case 0 (finished), status 2 to case 1 (error), and any other
                // status to the loading branch.
                switch (resource.status - 1) {
                    case 0:
                        activity.stopTimer(tag);
                        activity.loadFailed.set(false);
                        activity.hideLoading();
                        // The empty state appears only when the adapter has no items and the
                        // delivered data is null or empty.
                        activity.setEmptyState(activity.rootView, activity.adapter.getItemCount() == 0 && (resource.data == null || ((List) resource.data).isEmpty()));
                        if (activity.selectionActive) {
                            // Once loading finishes while selection is active, the NEW_COLLECTION
                            // feature highlight is scheduled.
                            activity.fileEventBus.get().schedule(activity, FeatureHighlights.NEW_COLLECTION);
                            return;
                        }
                        return;
                    case 1:
                        activity.stopTimer(tag);
                        activity.loadFailed.set(true);
                        activity.hideLoading();
                        // On error, collections already on screen are kept and a toast is shown;
                        // with none, the error empty state is shown instead.
                        if (activity.adapter.getItemCount() > 0) {
                            activity.showToast(R.string.couldnt_refresh_collections);
                        } else {
                            activity.updateEmptyState(activity.rootView, true, resource.error);
                        }
                        Log.e(ProjectHomeFragment.TAG, "Error listing collections", resource.error);
                        return;
                    default:
                        activity.startTimer(tag);
                        // getAndSet lets only the first loading update touch the indicators:
                        // trigger 2 shows the swipe spinner when that layout exists, trigger 3
                        // shows the progress indicator, and any other trigger shows nothing.
                        if (!activity.resumed.getAndSet(true)) {
                            SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
                            if (swipeRefreshLayout != null && resource.trigger == 2) {
                                swipeRefreshLayout.setRefreshing(true);
                                return;
                            } else if (resource.trigger == 3) {
                                activity.progressIndicator.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        return;
                }
            }
            case 1: {
                ProjectHomeFragment activity = owner;
                PagedList items = (PagedList) object;
                // StateUpdater kind 0 runs once the list is committed and recomputes the empty
                // state.
                activity.adapter.submitList(items, new StateUpdater(activity));
                return;
            }
            default: {
                ProjectHomeFragment activity = owner;
                Resource2 resource = (Resource2) object;
                switch (resource.status - 1) {
                    case 0:
                        // A finished deletion flushes pending work, an error clears the pending
                        // photo with true and shows a long toast, and loading resets and shows the
                        // progress overlay.
                        activity.flushPendingWork();
                        return;
                    case 1:
                        activity.clearPendingPhoto(true);
                        Toast.makeText(activity.getActivity(), R.string.error_deleting_project, Toast.LENGTH_LONG).show();
                        Log.e(ProjectHomeFragment.TAG, "Error deleting a project", resource.error);
                        return;
                    default:
                        UiUtil.resetGroup(activity.progressOverlay);
                        activity.progressOverlay.setVisibility(View.VISIBLE);
                        return;
                }
            }
        }
    }

    public CollectionsLoadCallback(ProjectHomeFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CollectionsLoadCallback(ProjectHomeFragment owner, byte[] bytes) {
        this.kind = 1;
        this.owner = owner;
    }

    public CollectionsLoadCallback(ProjectHomeFragment owner, char[] chars) {
        this.kind = 2;
        this.owner = owner;
    }

}
