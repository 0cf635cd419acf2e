/*
 * Turns the fragment's collaborator list into rows, creating a CollaboratorViewHolder for each row
 * and binding a Collaborator2 into it. Binding uses the collaborator's permission level to set the
 * owner label, menu visibility, role icon and accessibility text. It then starts an avatar load
 * whose failure falls back to a generic icon. The editing flag is read from the fragment once, at
 * construction.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class CollaboratorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean canEdit;
    /**
     * Backing list read by getItemCount, getItemId and onBindViewHolder; it is public and is not
     * filled in this class.
     */
    public final List<Collaborator2> collaborators = new ArrayList<>();
    private final CollaboratorsFragment fragment;
    private final ImageLoader imageLoader;

    public CollaboratorsAdapter(CollaboratorsFragment fragment) {
        this.imageLoader = ComponentProvider.imageLoaderFor(fragment);
        // Copied once, so a later change to selectionActive reaches only rows created by a new
        // adapter.
        this.canEdit = fragment.selectionActive;
        this.fragment = fragment;
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.collaborators.size();
    }

    @Override
    public final long getItemId(int i) {
        // Stable ids come from the hash code of the collaborator's name, as setHasStableIds(true)
        // in the constructor requires.
        return this.collaborators.get(i).name.hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollaboratorViewHolder collaboratorViewHolder = (CollaboratorViewHolder) viewHolder;
        Collaborator2 collaborator = this.collaborators.get(i);
        // z ends true only when the holder may edit and the collaborator is not OWNER; unknown
        // level numbers become UNRECOGNIZED, which counts as not OWNER.
        boolean z = false;
        if (collaboratorViewHolder.canEdit) {
            PermissionLevel permissionLevelForNumber = PermissionLevel.forNumber(collaborator.permissionLevel);
            if (permissionLevelForNumber == null) {
                permissionLevelForNumber = PermissionLevel.UNRECOGNIZED;
            }
            if (permissionLevelForNumber != PermissionLevel.OWNER) {
                z = true;
            }
        }
        // Stored first so that the holder's menu handlers read this collaborator.
        collaboratorViewHolder.itemView.setTag(R.id.collaborator_data_tag, collaborator);
        // Hides any spinner left over from a request on a recycled row.
        collaboratorViewHolder.progressIndicator.setVisibility(8);
        View view = collaboratorViewHolder.ownerLabel;
        PermissionLevel permissionLevelForNumber2 = PermissionLevel.forNumber(collaborator.permissionLevel);
        if (permissionLevelForNumber2 == null) {
            permissionLevelForNumber2 = PermissionLevel.UNRECOGNIZED;
        }
        view.setVisibility(permissionLevelForNumber2 != PermissionLevel.OWNER ? 8 : 0);
        collaboratorViewHolder.nameView.setText(ProtoUtils.getDisplayName(collaborator));
        collaboratorViewHolder.detailView.setText(ProtoUtils.getEmail(collaborator));
        // Non-editable rows and owners, whose label is visible, get the menu button hidden and its
        // listener removed.
        if (!z || collaboratorViewHolder.ownerLabel.getVisibility() == 0) {
            collaboratorViewHolder.menuButton.setVisibility(8);
            collaboratorViewHolder.menuButton.setOnClickListener(null);
        } else {
            collaboratorViewHolder.menuButton.setVisibility(0);
            PermissionLevel permissionLevelForNumber3 = PermissionLevel.forNumber(collaborator.permissionLevel);
            if (permissionLevelForNumber3 == null) {
                permissionLevelForNumber3 = PermissionLevel.UNRECOGNIZED;
            }
            // Branches on the enum ordinal: ordinal 1 gets the settings icon and viewer title, 2
            // the edit icon and editor title, and 3 only the owner title, keeping whatever icon
            // the view already had.
            int ordinal = permissionLevelForNumber3.ordinal();
            if (ordinal == 1) {
                collaboratorViewHolder.roleIcon.setImageResource(R.drawable.quantum_ic_settings_white_24);
                collaboratorViewHolder.roleIcon.setContentDescription(collaboratorViewHolder.fragment.getString(R.string.viewer_role_title));
            } else if (ordinal == 2) {
                collaboratorViewHolder.roleIcon.setContentDescription(collaboratorViewHolder.fragment.getString(R.string.editor_role_title));
                collaboratorViewHolder.roleIcon.setImageResource(R.drawable.quantum_ic_mode_edit_white_24);
            } else if (ordinal == 3) {
                collaboratorViewHolder.roleIcon.setContentDescription(collaboratorViewHolder.fragment.getString(R.string.owner_role_title));
            }
            collaboratorViewHolder.menuButton.setOnClickListener(collaboratorViewHolder);
            collaboratorViewHolder.menuButton.setContentDescription(collaboratorViewHolder.resources.getString(R.string.change_permissions_content_description, collaboratorViewHolder.nameView.getText()));
        }
        collaboratorViewHolder.avatar.setContentDescription(collaboratorViewHolder.resources.getString(R.string.profile_image_content_description, collaboratorViewHolder.nameView.getText()));
        // The avatar view is cleared and then loaded from the collaborator's avatar URL, with
        // AvatarLoadListener supplying the fallback icon on failure.
        collaboratorViewHolder.imageLoader.clear(collaboratorViewHolder.avatar);
        collaboratorViewHolder.imageLoader.load(ImageUtils.toImageModel(ProtoUtils.getAvatarUrl(collaborator))).listener(new AvatarLoadListener(collaboratorViewHolder)).apply(BitmapImageRequest.create()).transition(akw.b()).into(collaboratorViewHolder.avatar);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collaborator_row, viewGroup, false);
        CollaboratorsFragment collaboratorsFragment = this.fragment;
        boolean z = this.canEdit;
        ImageLoader imageLoader = this.imageLoader;
        return new CollaboratorViewHolder(collaboratorsFragment, view, z, imageLoader);
    }
}
