/*
 * Observes the fragment's live results and applies them to its views, with one of five behaviours
 * picked by a kind fixed at construction: a viewer-version value, a collection delete result, a
 * new paged list, a file-listing result, or a list that toggles the create button. Every kind
 * reads and writes state on the same fragment, such as its adapter, swipe layout, loading flags
 * and timers. The listing kind drives the empty state, the error toast and the loading indicators.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

final class ListingResultCallback implements Callback3 {
    /**
     * Set by constructor overload: none gives 0, byte[] 1, char[] 2, short[] 3, int[] 4; any value
     * outside 0 to 3 reaches the default branch.
     */
    private final int kind;
    
    private final CollectionHomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        boolean isEmpty = false;
        switch (this.kind) {
            case 0:
                CollectionHomeFragment fragment = this.fragment;
                ViewerVersion viewerVersion = (ViewerVersion) obj;
                ViewerVersion viewerVersion2 = ViewerVersion.CURRENT_VERSION;
                // Ordinal 0 starts selection mode with no preselected item (-1); ordinal 1 opens a
                // versions diff for an updated copy of the current file.
                switch (viewerVersion.ordinal()) {
                    case 0:
                        fragment.startSelection(-1);
                        return;
                    case 1:
                        FileWrapperBuilder fileWithVersionBuilder = FileWrapper.builder();
                        fileWithVersionBuilder.setFile(fragment.createUpdatedVersion());
                        FileWrapper FileWrapper = fileWithVersionBuilder.build();
                        FragmentManager2 fragmentManager = fragment.getParentFragmentManager();
                        ProjectWrapper ProjectWrapper = fragment.project;
                        BaseProjectFragment versionsDiffFragment = new VersionsDiffFragment();
                        versionsDiffFragment.project = ProjectWrapper;
                        versionsDiffFragment.file = FileWrapper;
                        // No shared-element pairs are passed here, unlike the adapter's transition
                        // into the viewer.
                        FragmentUtils.replaceFragment(fragmentManager, versionsDiffFragment, null);
                        return;
                    default:
                        return;
                }
            case 1:
                CollectionHomeFragment fragment2 = this.fragment;
                Resource2 resource = (Resource2) obj;
                ViewerVersion viewerVersion3 = ViewerVersion.CURRENT_VERSION;
                // Status 1 flushes pending work; status 2 calls b(false) on the swipe layout,
                // shows a long toast and logs; any other status calls b(true).
                switch (resource.status - 1) {
                    case 0:
                        Throwable th = resource.error;
                        fragment2.flushPendingWork();
                        return;
                    case 1:
                        SwipeRefreshLayout swipeRefreshLayout = fragment2.swipeRefreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.b(false);
                        }
                        Toast.makeText(fragment2.getContext(), R.string.delete_project_error_prompt, 1).show();
                        Log.e(CollectionHomeFragment.logTag, "Error deleting a collection", resource.error);
                        return;
                    default:
                        SwipeRefreshLayout swipeRefreshLayout2 = fragment2.swipeRefreshLayout;
                        if (swipeRefreshLayout2 != null) {
                            swipeRefreshLayout2.b(true);
                            return;
                        }
                        return;
                }
            case 2:
                CollectionHomeFragment fragment3 = this.fragment;
                PagedList collection = (PagedList) obj;
                // The kind 0 runnable runs after the new list is committed, updating the menu and
                // the empty state for it.
                fragment3.adapter.submitList(collection, new RefreshRunnable2(fragment3));
                return;
            case 3:
                CollectionHomeFragment fragment4 = this.fragment;
                Resource2 resource2 = (Resource2) obj;
                // The same trace tag is started on a loading status and stopped on success or
                // failure, timing the grid load.
                Tag tag = TraceSections.FILES_GRID_LOADING;
                ViewerVersion viewerVersion5 = ViewerVersion.CURRENT_VERSION;
                switch (resource2.status - 1) {
                    case 0:
                        fragment4.stopTimer(tag);
                        fragment4.loadFailed.set(false);
                        fragment4.resetLoading();
                        View view = fragment4.rootView;
                        // The empty state needs an empty adapter and either no data or zero
                        // entries; for example, 0 adapter items with a 5-entry result leaves
                        // isEmpty false.
                        if (fragment4.adapter.getItemCount() == 0) {
                            EntryListMessage entryList = (EntryListMessage) resource2.data;
                            if (entryList != null) {
                                if (entryList.entries.size() == 0) {
                                    isEmpty = true;
                                }
                            } else {
                                isEmpty = true;
                            }
                        }
                        fragment4.setEmptyState(view, isEmpty);
                        return;
                    case 1:
                        fragment4.stopTimer(tag);
                        fragment4.loadFailed.set(true);
                        fragment4.resetLoading();
                        // With items already shown the failure becomes a toast; with none, the
                        // empty-state view shows the error instead.
                        if (fragment4.adapter.getItemCount() > 0) {
                            fragment4.showToast(R.string.error_listing_files);
                        } else {
                            fragment4.updateEmptyState(fragment4.rootView, true, resource2.error);
                        }
                        Log.e(CollectionHomeFragment.logTag, "Error listing files", resource2.error);
                        return;
                    default:
                        fragment4.startTimer(tag);
                        // Only the first loading status seen while resumed is false touches the
                        // indicators; getAndSet marks it true in the same step.
                        if (!fragment4.resumed.getAndSet(true)) {
                            SwipeRefreshLayout swipeRefreshLayout3 = fragment4.swipeRefreshLayout;
                            // Trigger 2 calls b(true) on the swipe layout when one exists; trigger
                            // 3 shows the progress indicator; other triggers, or trigger 2 without
                            // a swipe layout, change nothing.
                            if (swipeRefreshLayout3 != null && resource2.trigger == 2) {
                                swipeRefreshLayout3.b(true);
                                return;
                            } else if (resource2.trigger == 3) {
                                fragment4.progressIndicator.setVisibility(0);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                }
            default:
                CollectionHomeFragment fragment5 = this.fragment;
                List list = (List) obj;
                // The button shows only for a non-null, non-empty list; the second argument is
                // always true here.
                fragment5.setCreateButtonVisible(list != null && !list.isEmpty(), true);
                return;
        }
    }

    public ListingResultCallback(CollectionHomeFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public ListingResultCallback(CollectionHomeFragment fragment, byte[] bArr) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public ListingResultCallback(CollectionHomeFragment fragment, char[] cArr) {
        this.kind = 2;
        this.fragment = fragment;
    }
    
    public ListingResultCallback(CollectionHomeFragment fragment, int[] iArr) {
        this.kind = 4;
        this.fragment = fragment;
    }

    public ListingResultCallback(CollectionHomeFragment fragment, short[] sArr) {
        this.kind = 3;
        this.fragment = fragment;
    }
}
