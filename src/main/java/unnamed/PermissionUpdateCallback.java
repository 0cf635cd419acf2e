/*
 * Reports on one collaborator row the outcome of the owner change started by
 * DeleteCollaboratorListener. Errors are logged and, while the fragment still has a root view and
 * context, turned into a dialog or a snackbar. The status handled as case 2 shows the spinner.
 * Every other status hides the spinner and clears the fragment's hasPendingChanges, which hides
 * the delete item in later menus.
 */
package unnamed;

import android.util.Log;

final class PermissionUpdateCallback implements Callback2 {
    private final CollaboratorViewHolder viewHolder;
    private final Collaborator2 collaborator;

    public PermissionUpdateCallback(CollaboratorViewHolder collaboratorViewHolder, Collaborator2 collaborator) {
        this.viewHolder = collaboratorViewHolder;
        this.collaborator = collaborator;
    }

    @Override
    public final void onChanged(Object obj) {
        CollaboratorViewHolder collaboratorViewHolder = this.viewHolder;
        Collaborator2 collaborator = this.collaborator;
        Resource2 resource = (Resource2) obj;
        PermissionLevel permissionLevel = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
        switch (resource.status - 1) {
            case 1:
                {
                    Throwable error = resource.error;
                    Log.e(CollaboratorsFragment.TAG, "Error updating collaborator permissions", error);
                    ActivityFragment activityFragment = collaboratorViewHolder.fragment;
                    // The UI changes only while the fragment has a root view and a context and the
                    // error is present; otherwise the error is only logged.
                    if (activityFragment.rootView != null && activityFragment.getContext() != null && error != null) {
                        String title = collaboratorViewHolder.fragment.getProject().title;
                        if (error instanceof ApiException) {
                            ApiError status = ((ApiException) error).error;
                            // A FAILED_PRECONDITION whose message is ERR_NEW_OWNER_OUTSIDE_SILO
                            // gets a dialog naming the collaborator, any other ApiException gets
                            // the snackbar with the project title, and an error that is not an
                            // ApiException shows nothing.
                            if (status != null && ObjectUtils.equal(status.code, StatusCode.FAILED_PRECONDITION)) {
                                if ("ERR_NEW_OWNER_OUTSIDE_SILO".equals(status.message)) {
                                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(collaboratorViewHolder.fragment.getContext());
                                    alertDialogBuilder.setTitle(R.string.toast_organization_new_owner_outside_silo_error_title);
                                    alertDialogBuilder.setMessage(collaboratorViewHolder.resources.getString(R.string.toast_organization_new_owner_outside_silo_error_message, ProtoUtils.getDisplayName(collaborator)));
                                    alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                                    alertDialogBuilder.show();
                                    break;
                                }
                                collaboratorViewHolder.showError(title);
                                break;
                            }
                            collaboratorViewHolder.showError(title);
                        }
                    }
                    break;
                }
            case 2:
                collaboratorViewHolder.setLoading(true);
                return;
            default:
                break;
        }
        // Also reached after errors, so a failed request still resets the spinner and
        // hasPendingChanges.
        collaboratorViewHolder.setLoading(false);
        collaboratorViewHolder.fragment.hasPendingChanges = false;
    }
}
