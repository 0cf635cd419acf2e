/*
 * Reacts to the status stream of a project deletion started by ProjectListFragment.deleteProjects,
 * and acts only on the error status. On error it logs, then shows a snackbar counting the projects
 * that were not deleted, with an optional retry action that resubmits the same list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.List;

final class DeleteResultObserver implements Callback3 {
    private final ProjectListFragment fragment;
    private final boolean showUndo;

    @Override
    public final void onChanged(Object object) {
        ProjectListFragment projectListFragment = this.fragment;
        boolean showUndo = this.showUndo;
        Resource2 resource2 = (Resource2) object;
        ProjectType projectType = ProjectType.OWNED;
        // status is shifted down by one, so case 1 here is status 2, the error state; success and
        // loading fall to the default branch and do nothing.
        switch (resource2.status - 1) {
            case 1: {
                Log.e(ProjectListFragment.TAG, "Error deleting projects", resource2.error);
                List projects = (List) resource2.data;
                View emptyView = projectListFragment.emptyView;
                if (emptyView != null) {
                    // The plural string is chosen and filled with the failed count (3 projects
                    // gives the form for 3). The duration argument is -2 when retry is offered and
                    // 0 otherwise, and no snackbar appears once the view is gone.
                    SnackbarHandle snackbar = MotionAnimators.makeSnackbar(emptyView, projectListFragment.getResources().getQuantityString(R.plurals.projects_not_deleted_label, projects.size(), Integer.valueOf(projects.size())), true == showUndo ? -2 : 0);
                    if (showUndo) {
                        // Retry goes through DeleteUndoListener, which passes showUndo false, so a
                        // second failure offers no further retry.
                        snackbar.setAction(R.string.delete_retry, new DeleteUndoListener(projectListFragment, projects));
                    }
                    snackbar.show();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    public DeleteResultObserver(ProjectListFragment projectListFragment, boolean showUndo) {
        this.fragment = projectListFragment;
        this.showUndo = showUndo;
    }
}
