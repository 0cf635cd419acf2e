/*
 * Observes a project update. Status 1 stores the returned project. Status 2 rolls back to the
 * project captured at construction, puts its description back in the editor, logs the error,
 * refreshes the title and shows a short toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

final class ProjectUpdateCallback implements Callback3 {
    private final ProjectHomeFragment owner;
    /**
     * The project as it was before the change, used only for the rollback.
     */
    private final Project2 project;

    @Override
    public void onChanged(Object object) {
        ProjectHomeFragment activity = owner;
        Project2 project = this.project;
        Resource2 resource = (Resource2) object;
        switch (resource.status - 1) {
            case 0:
                activity.project.setProject(((Project) resource.data).project);
                return;
            case 1:
                activity.project.setProject(project);
                EditTextSwitcher contentView = activity.findTextSwitcher(R.id.editSelectQuery);
                if (contentView != null) {
                    // Resets the editor text so the rejected edit does not stay on screen.
                    contentView.setText(project.description);
                }
                Log.e(ProjectHomeFragment.TAG, "Error updating project during content change.", resource.error);
                activity.updateTitle();
                Toast.makeText(activity.getContext(), R.string.couldnt_update_project, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    public ProjectUpdateCallback(ProjectHomeFragment owner, Project2 project) {
        this.owner = owner;
        this.project = project;
    }

}
