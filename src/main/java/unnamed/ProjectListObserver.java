/*
 * Serves ProjectListFragment as one of two observers, chosen by the kind fixed in the constructor.
 * Kind 0 receives Resource2 load statuses. It times the load and updates the loading flag, the
 * refresh spinner and the empty or error state. Kind 1 receives PagedList updates, submits them to
 * the adapter and gives ScrollAfterLoadRunnable the id of the first item shown before the update.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class ProjectListObserver implements Callback3 {
    private final int kind;
    private final ProjectListFragment fragment;

    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        boolean empty = false;
        switch (kind) {
            case 0: {
                ProjectListFragment projectListFragment = this.fragment;
                Resource2 resource2 = (Resource2) object;
                ProjectType projectType = ProjectType.OWNED;
                Tag tag;
                // The trace section depends on the project type ordinal: 1 gives recent, 2 gives
                // my projects, and any other value gives shared.
                switch (projectListFragment.projectType.ordinal()) {
                    case 1:
                        tag = TraceSections.RECENT_PROJECTS_LOADING;
                        break;
                    case 2:
                        tag = TraceSections.MY_PROJECTS_LOADING;
                        break;
                    default:
                        tag = TraceSections.SHARED_PROJECTS_LOADING;
                        break;
                }
                // status minus one: 0 is success, 1 is error, and anything else counts as loading.
                // Every inner branch returns, so control never falls into the kind 1 branch.
                switch (resource2.status - 1) {
                    case 0: {
                        projectListFragment.stopTimer(tag);
                        projectListFragment.loadFailed.set(false);
                        projectListFragment.finishRefreshing();
                        View emptyView = projectListFragment.emptyView;
                        // The tab counts as empty only when the adapter has no items and the
                        // response is null or lists zero projects; an empty adapter with 3
                        // returned projects is not shown as empty.
                        if (projectListFragment.adapter.getItemCount() == 0) {
                            Object data = resource2.data;
                            if (data != null) {
                                if (((ListProjectsResponse) data).projects.size() == 0) {
                                    empty = true;
                                }
                            } else {
                                empty = true;
                            }
                        }
                        projectListFragment.setEmptyState(emptyView, empty);
                        projectListFragment.fileEventBus.get().schedule(projectListFragment, FeatureHighlights.NEW_PROJECT);
                        return;
                    }
                    case 1: {
                        projectListFragment.stopTimer(tag);
                        projectListFragment.loadFailed.set(true);
                        projectListFragment.finishRefreshing();
                        // If cards are already on screen, a toast reports the error and keeps
                        // them; if there are none, the error replaces the empty state.
                        if (projectListFragment.adapter.getItemCount() > 0) {
                            projectListFragment.showToast(R.string.error_loading_projects);
                        } else {
                            projectListFragment.updateEmptyState(projectListFragment.emptyView, true, resource2.error);
                        }
                        Log.e(ProjectListFragment.TAG, "Error listing projects", resource2.error);
                        return;
                    }
                    default: {
                        projectListFragment.startTimer(tag);
                        // getAndSet means only the first loading event after finishRefreshing last
                        // cleared the flag touches the spinner, and only when the refresh layout
                        // exists and trigger is 2.
                        if (!projectListFragment.resumed.getAndSet(true)) {
                            SwipeRefreshLayout swipeRefreshLayout = projectListFragment.swipeRefreshLayout;
                            if (swipeRefreshLayout != null && resource2.trigger == 2) {
                                swipeRefreshLayout.b(true);
                                // empty is still false here, so this amounts to passing
                                // adapter.getItemCount() == 0.
                                projectListFragment.setEmptyState(projectListFragment.emptyView, projectListFragment.adapter.getItemCount() == 0 ? true : empty);
                            }
                        }
                        return;
                    }
                }
            }
            default: {
                ProjectListFragment projectListFragment = this.fragment;
                PagedList pagedList = (PagedList) object;
                // -1 records that the list was empty, so ScrollAfterLoadRunnable compares the new
                // first id against it.
                long l = projectListFragment.adapter.getItemCount() > 0 ? projectListFragment.adapter.getItemId(0) : -1L;
                projectListFragment.adapter.submitList(pagedList, new ScrollAfterLoadRunnable(projectListFragment, l));
                return;
            }
        }
    }

    public ProjectListObserver(ProjectListFragment projectListFragment) {
        this.kind = 0;
        this.fragment = projectListFragment;
    }

    /**
     * The array argument is never read; it only selects this overload, which gives kind 1, the
     * paged-list observer.
     */
    public ProjectListObserver(ProjectListFragment projectListFragment, byte[] byArray) {
        this.kind = 1;
        this.fragment = projectListFragment;
    }
}
