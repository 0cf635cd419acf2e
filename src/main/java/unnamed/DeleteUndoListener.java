/*
 * Retries a failed deletion by passing the same project list back to deleteProjects with showUndo
 * false, so a repeated failure shows no retry action.
 */
package unnamed;

import android.view.View;

import java.util.List;

final class DeleteUndoListener implements View.OnClickListener {
    private final ProjectListFragment fragment;
    private final List projects;

    @Override
    public final void onClick(View view) {
        this.fragment.deleteProjects(this.projects, false);
    }

    public DeleteUndoListener(ProjectListFragment projectListFragment, List list) {
        this.fragment = projectListFragment;
        this.projects = list;
    }
}
