/*
 * Collects one remote page of project search results for ProjectSearchFragment.search and applies
 * it when the stream completes. It either appends to the current list or replaces it, and clears
 * the fragment's in-flight flag in both outcomes. On error it reports through a toast or the empty
 * state and stops paging.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class SearchLoadCallback extends BaseAsyncTask {
    final ProjectSearchFragment fragment;
    final boolean append;
    final Tag requestTag;
    private final List<ProjectWrapper> results = new ArrayList();
    /**
     * Holds the token from the latest onNext; it stays null if no response arrived.
     */
    private String pageToken;

    public SearchLoadCallback(ProjectSearchFragment fragment, boolean append, Tag requestTag) {
        this.fragment = fragment;
        this.append = append;
        this.requestTag = requestTag;
    }

    @Override
    public final void onComplete() {
        fragment.loadFailed.set(false);
        if (this.append) {
            ProjectSearchAdapter adapter = fragment.adapter;
            // "no_pages" marks that no further page exists, and it is compared against below. A
            // null or empty token from the server becomes this value.
            adapter.nextPageToken = StringUtil.isNullOrEmpty(pageToken) ? "no_pages" : pageToken;
            // With no new items the adapter is left unchanged apart from the token.
            if (!results.isEmpty()) {
                adapter.removeLoadingItem();
                adapter.wrapperItems.addItems(results);
                // Keep the loading row at the end while more pages remain.
                if (adapter.loadingItem != null && !ObjectUtils.equal(adapter.nextPageToken, "no_pages")) {
                    adapter.wrapperItems.addItem(adapter.loadingItem);
                }
            }
        } else {
            // Replaces the list for a first page and passes the raw page token.
            fragment.adapter.updateItems(results, pageToken);
        }
        fragment.setEmptyState(fragment.rootView, fragment.adapter.getItemCount() == 0);
        // Clearing the flag lets the next search() call start a request.
        fragment.resumed.set(false);
        fragment.stopTimer(requestTag);
    }

    @Override
    public final void onNext(Object message) {
        ListProjectsResponse result = (ListProjectsResponse) message;
        // When several responses arrive, the last page token wins and the projects accumulate
        // across all of them.
        pageToken = result.nextPageToken;
        for (Project2 project : result.projects) {
            results.add(ProjectWrapper.newBuilder().setProject(project).build());
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        fragment.resumed.set(false);
        fragment.loadFailed.set(true);

        // With items already shown, a toast reports the error and the list stays. With nothing
        // shown, the empty state displays the error.
        if (fragment.adapter.getItemCount() != 0) {
            fragment.showToast(R.string.feedback_recent_projects_load_error);
        } else {
            fragment.updateEmptyState(fragment.rootView, true, throwable);
        }

        // Paging stops, so the loading row no longer sits at the end.
        if (fragment.adapter.hasNextPage()) {
            fragment.adapter.nextPageToken = null;
            fragment.adapter.removeLoadingItem();
        }

        fragment.stopTimer(requestTag);
        Log.e(ProjectSearchFragment.class.getSimpleName(), "Error searching projects", throwable);
    }
}
