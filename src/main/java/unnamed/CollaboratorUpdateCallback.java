/*
 * Handles status updates for one collaborator row in one of two modes, fixed by which constructor
 * is used. Type 0, from the one-argument constructor, logs and toasts deletion errors. Type 1,
 * from the two-argument constructor, logs and toasts permission-update errors. Both modes show the
 * row's spinner while the status handled as case 2 lasts and hide it for every other status.
 */
package unnamed;

import android.util.Log;

final class CollaboratorUpdateCallback implements Callback2 {
    private final CollaboratorViewHolder viewHolder;
    /**
     * Holds 0 or 1, set only by the constructors; the field is final.
     */
    private final int type;

    public CollaboratorUpdateCallback(CollaboratorViewHolder collaboratorViewHolder) {
        this.type = 0;
        this.viewHolder = collaboratorViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                {
                    CollaboratorViewHolder collaboratorViewHolder = this.viewHolder;
                    Resource2 resource = (Resource2) obj;
                    PermissionLevel permissionLevel = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
                    // Status 2 (case 1) logs and toasts, then breaks so the spinner is still
                    // hidden below; status 3 (case 2) returns with the spinner shown.
                    switch (resource.status - 1) {
                        case 1:
                            {
                                Throwable error = resource.error;
                                Log.e(CollaboratorsFragment.TAG, "Error deleting a collaborator", error);
                                collaboratorViewHolder.fragment.showToast(R.string.toast_failed_delete_collaborator_error);
                                break;
                            }
                        case 2:
                            collaboratorViewHolder.setLoading(true);
                            return;
                        default:
                            break;
                    }
                    // Reached for errors and for every status other than 3, which gives the row
                    // its menu button back.
                    collaboratorViewHolder.setLoading(false);
                    return;
                }
            default:
                {
                    CollaboratorViewHolder collaboratorViewHolder = this.viewHolder;
                    Resource2 resource = (Resource2) obj;
                    PermissionLevel permissionLevel = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
                    // Same status handling as type 0, with a different log text and toast.
                    switch (resource.status - 1) {
                        case 1:
                            {
                                Throwable error = resource.error;
                                Log.e(CollaboratorsFragment.TAG, "Error updating collaborator permissions", error);
                                // Permission update failure message
                                collaboratorViewHolder.fragment.showToast(R.string.error_updating_permissions);
                                break;
                            }
                        case 2:
                            collaboratorViewHolder.setLoading(true);
                            return;
                        default:
                            break;
                    }
                    collaboratorViewHolder.setLoading(false);
                    return;
                }
        }
    }

    /**
     * Selects type 1; the array argument only tells this overload apart and is not stored.
     */
    public CollaboratorUpdateCallback(CollaboratorViewHolder collaboratorViewHolder, byte[] bArr) {
        this.type = 1;
        this.viewHolder = collaboratorViewHolder;
    }
}
