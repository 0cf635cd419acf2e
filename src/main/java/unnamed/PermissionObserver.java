/*
 * Handles the permission check of a ResultsFragment. Each response turns its role numbers into
 * PermissionLevel values, maps EDITOR to the fragment's selection state and OWNER to its editMode,
 * and mirrors both onto a ProjectHomeFragment parent. On completion it hooks a ReadyLayoutListener
 * onto the collaborators view; errors are only logged.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.Set;

final class PermissionObserver extends BaseAsyncTask {
  final ResultsFragment fragment;

  public PermissionObserver(ResultsFragment permissionObserverCallback) {
    this.fragment = permissionObserverCallback;
  }

  @Override
  public final void onComplete() {
    ResultsFragment resultsFragment = this.fragment;
    ViewGroup viewGroup = (ViewGroup) resultsFragment.rootView.findViewById(R.id.drawerCollaboratorsView);
    viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ReadyLayoutListener(resultsFragment, viewGroup));
  }

  @Override
  public final void onError(Throwable th) {
    Log.e(ResultsFragment.TAG, "Error while checking permission level.", th);
  }

  @Override
  public final void onNext(Object obj) {
    CheckPermissionsResponse level = (CheckPermissionsResponse) obj;
    Set roles = PreferenceStore.toSet(new ConvertingList<Integer, PermissionLevel>((ProtoIntArrayList) level.roles, PermissionLevel::forNumber));
    this.fragment.setSelectionState(roles.contains(PermissionLevel.EDITOR));
    this.fragment.editMode = roles.contains(PermissionLevel.OWNER);
    ResultsFragment resultsFragment = this.fragment;
    ActivityFragment parent = resultsFragment.parentFragment;
    if (parent instanceof ProjectHomeFragment) {
      ProjectHomeFragment projectHomeFragment = (ProjectHomeFragment) parent;
      projectHomeFragment.setSelectionState(resultsFragment.selectionActive);
      boolean isOwner = this.fragment.editMode;
      // Menu visibility changes only when owner flips. A new owner whose selection is off also has
      // selection switched on.
      if (projectHomeFragment.owner != isOwner) {
        projectHomeFragment.owner = isOwner;
        for (MenuItem menuItem : projectHomeFragment.editorMenuItems) {
          menuItem.setVisible(isOwner);
        }
        if (isOwner && !projectHomeFragment.selectionActive) {
          projectHomeFragment.setSelectionState(true);
        }
      }
    }
  }
}
