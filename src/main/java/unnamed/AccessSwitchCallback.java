/*
 * Reacts to the result of applying an organization-access change for a project in the
 * collaborators screen. An error reverts the switch and its label to their state before the
 * request. The status handled as case 2 only locks the switch. Any other status unlocks the
 * switch, sets it from the returned project's permission level and writes that level into a
 * rebuilt copy of the fragment's project.
 */
package unnamed;

import android.util.Log;
import android.widget.Switch;

final class AccessSwitchCallback implements Callback2 {
    private final CollaboratorsFragment fragment;
    /**
     * The access value that was requested: success stores it in the fragment, and an error reverts
     * the switch to its opposite.
     */
    private final boolean organizationViewable;

    public AccessSwitchCallback(CollaboratorsFragment fragment, boolean organizationViewable) {
        this.fragment = fragment;
        this.organizationViewable = organizationViewable;
    }

    @Override
    public final void onChanged(Object obj) {
        CollaboratorsFragment fragment = this.fragment;
        boolean viewable = this.organizationViewable;
        Resource2 resource = (Resource2) obj;
        PermissionLevel permissionLevel = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
        // Cases are status minus one, so case 1 is status 2 and case 2 is status 3.
        switch (resource.status - 1) {
            case 1:
                {
                    Throwable error = resource.error;
                    Log.e(CollaboratorsFragment.TAG, "Error while applying organization access", error);
                    fragment.showToast(R.string.toast_organization_viewable_error);
                    fragment.collaboratorsEditableSwitch.setChecked(!viewable);
                    // With viewable true the switch ends unchecked with the view-only label; with
                    // viewable false it ends checked with the enabled label.
                    fragment.toggleLabel.setText(true != viewable ? R.string.collaboration_enabled_switch_label : R.string.collaboration_enabled_switch_label_view_only);
                    fragment.collaboratorsEditableSwitch.setClickable(true);
                    return;
                }
            case 2:
                fragment.collaboratorsEditableSwitch.setClickable(false);
                return;
            default:
                break;
        }
        // Only a non-error, non-locking status continues here with the result's data.
        Project2 project = (Project2) resource.data;
        fragment.collaboratorsEditableSwitch.setClickable(true);
        Switch toggle = fragment.collaboratorsEditableSwitch;
        PermissionLevel permissionLevelForNumber = PermissionLevel.forNumber(project.permissionLevel);
        if (permissionLevelForNumber == null) {
            permissionLevelForNumber = PermissionLevel.UNRECOGNIZED;
        }
        // The switch is checked exactly when the returned level is VIEWER; a number that forNumber
        // does not know maps to UNRECOGNIZED and so leaves it unchecked.
        boolean isViewer = true;
        if (permissionLevelForNumber != PermissionLevel.VIEWER) {
            isViewer = false;
        }
        toggle.setChecked(isViewer);
        ProtoMessage2 protoMessage = fragment.project.project;
        // The fragment's current project is merged into a builder before the level changes, so
        // every other field carries over into the rebuilt project.
        MessageBuilder builder = (MessageBuilder) protoMessage.dynamicMethod(5);
        builder.mergeFrom(protoMessage);
        PermissionLevel permissionLevelForNumber2 = PermissionLevel.forNumber(project.permissionLevel);
        if (permissionLevelForNumber2 == null) {
            permissionLevelForNumber2 = PermissionLevel.UNRECOGNIZED;
        }
        // Clearing isBuilt after copyOnWrite lets the write and the build below work on the copied
        // instance.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Project2 project2 = (Project2) builder.instance;
        project2.permissionLevel = permissionLevelForNumber2.getNumber();
        Project2 project3 = (Project2) builder.build();
        fragment.project.setProject(project3);
        // This runs only when the request succeeded, so the field holds the requested value.
        fragment.organizationViewable = viewable;
    }
}
