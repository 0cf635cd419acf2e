/*
 * Holds the views of one collaborator row and drives its overflow menu. The adapter binds a
 * Collaborator2 into the row view's tag, and the menu button opens a popup. The chosen item either
 * requests a new permission level through a fetcher, confirms a delete through a dialog whose
 * listener changes the project's owner, or starts a network call for the transfer item. Each
 * request reports back through a callback that toggles setLoading and shows errors through the
 * fragment.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

final class CollaboratorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final ImageView avatar;
    /**
     * Comes from the adapter; onBindViewHolder reads it to decide whether the menu button appears.
     */
    public final boolean canEdit;
    public final TextView detailView;
    public final CollaboratorsFragment fragment;
    public final ImageLoader imageLoader;
    public final View menuButton;
    public final TextView nameView;
    public final View ownerLabel;
    public final CircularProgressIndicator progressIndicator;
    public final ThreadViewModel presenter;
    public final ImageView roleIcon;
    public final Resources resources;

    public CollaboratorViewHolder(CollaboratorsFragment fragment, View view, boolean canEdit, ImageLoader imageLoader) {
        super(view);
        this.fragment = fragment;
        this.presenter = fragment.viewModel;
        this.resources = fragment.getResources();
        this.canEdit = canEdit;
        this.imageLoader = imageLoader;
        this.avatar = (ImageView) view.findViewById(R.id.avatar);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.detailView = (TextView) view.findViewById(R.id.identifier);
        this.menuButton = view.findViewById(R.id.menu_button);
        this.roleIcon = (ImageView) view.findViewById(R.id.role_icon);
        this.ownerLabel = view.findViewById(R.id.owner_label);
        this.progressIndicator = (CircularProgressIndicator) view.findViewById(R.id.progress_indicator);
    }

    /**
     * Fills a new fetcher from the database provider with the collaborator and the target level,
     * and has it write into a fresh holder. A type-1 CollaboratorUpdateCallback is then attached
     * to that holder under the fragment's view lifecycle owner, so permission errors are toasted
     * and the spinner follows the status.
     */
    private final void updatePermission(Collaborator2 collaborator, PermissionLevel permissionLevel) {
        AppDependencies appDependencies = this.presenter.appDependencies;
        x updatedProject = new x<>();
        ProjectInfoFetcher projectInfoFetcher = ((ProjectInfoFetcherFactory) appDependencies.databaseProvider).create();
        projectInfoFetcher.projectInfo = collaborator;
        projectInfoFetcher.state = permissionLevel;
        projectInfoFetcher.fetch(updatedProject);
        updatedProject.c(this.fragment.getViewLifecycleOwner(), new CollaboratorUpdateCallback(this, null));
    }

    /**
     * Formats the organization-update error text around the given string, which
     * PermissionUpdateCallback passes as the project title, and shows it as a snackbar through the
     * fragment.
     */
    public final void showError(String str) {
        this.fragment.showSnackbarMessage(this.resources.getString(R.string.toast_organization_update_error, str), 0);
    }

    /**
     * The spinner and the menu button swap places: loading shows the spinner (0 is VISIBLE) and
     * hides the button (8 is GONE), so the menu cannot be reopened during a request.
     */
    public final void setLoading(boolean z) {
        this.progressIndicator.setVisibility(true != z ? 8 : 0);
        this.menuButton.setVisibility(true != z ? 0 : 8);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.menu_button) {
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.collaborator_menu);
            popupMenu.setOnMenuItemClickListener(this);
            Menu menu = popupMenu.getMenu();
            // Group dividers go through GroupDividerMenu when the menu supports it; otherwise
            // Menu.setGroupDividerEnabled, added in API 28, is called only on 28 or later.
            if (menu instanceof GroupDividerMenu) {
                ((GroupDividerMenu) menu).setGroupDividerEnabled(true);
            } else if (Build.VERSION.SDK_INT >= 28) {
                menu.setGroupDividerEnabled(true);
            }
            // The tag is the collaborator most recently bound into this row by the adapter.
            Collaborator2 tag = (Collaborator2) this.itemView.getTag(R.id.collaborator_data_tag);
            // Delete is hidden when the fragment has no pending changes, when the row has no bound
            // collaborator, or when kindCase is 7.
            if (!this.fragment.hasPendingChanges || tag == null || tag.kindCase == 7) {
                popupMenu.getMenu().findItem(R.id.collaborator_menu_delete).setVisible(false);
            }
            popupMenu.show();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The row must have been bound so the tag holds a collaborator, since the permission
        // checks read its level.
        Collaborator2 tag = (Collaborator2) this.itemView.getTag(R.id.collaborator_data_tag);
        if (menuItem.getItemId() == R.id.collaborator_set_editor_option) {
            PermissionLevel permissionLevelForNumber = PermissionLevel.forNumber(tag.permissionLevel);
            if (permissionLevelForNumber == null) {
                permissionLevelForNumber = PermissionLevel.UNRECOGNIZED;
            }
            // Choosing the level the collaborator already has sends no request and falls through
            // to the checks below, which match no other id, so the method only returns true.
            if (permissionLevelForNumber != PermissionLevel.EDITOR) {
                updatePermission(tag, PermissionLevel.EDITOR);
                return true;
            }
        }
        if (menuItem.getItemId() == R.id.collaborator_set_viewer_option) {
            PermissionLevel permissionLevelForNumber2 = PermissionLevel.forNumber(tag.permissionLevel);
            if (permissionLevelForNumber2 == null) {
                permissionLevelForNumber2 = PermissionLevel.UNRECOGNIZED;
            }
            if (permissionLevelForNumber2 != PermissionLevel.VIEWER) {
                updatePermission(tag, PermissionLevel.VIEWER);
                return true;
            }
        }
        if (menuItem.getItemId() == R.id.collaborator_menu_delete) {
            Resources resources = this.itemView.getResources();
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.itemView.getContext());
            alertDialogBuilder.setTitle(R.string.delete_collaborator_dialog_title);
            // The dialog names the collaborator; only the positive button acts, through
            // DeleteCollaboratorListener, and cancel just closes it.
            alertDialogBuilder.setMessage(resources.getString(R.string.delete_collaborator_dialog_message, ProtoUtils.getDisplayName(tag)));
            alertDialogBuilder.setPositiveButton(R.string.delete_collaborator_action, new DeleteCollaboratorListener(this, tag));
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
            alertDialogBuilder.show();
        } else if (menuItem.getItemId() == R.id.collaborator_menu_transfer_ownership) {
            AppDependencies appDependencies = this.presenter.appDependencies;
            x updatedProject = new x<>();
            // Passes the collaborator to the network client's delete and attaches a type-0
            // callback to the result holder, so errors are logged and toasted as a failed delete.
            appDependencies.networkClient.delete(tag, updatedProject);
            updatedProject.c(this.fragment.getViewLifecycleOwner(), new CollaboratorUpdateCallback(this));
        }
        return true;
    }
}
