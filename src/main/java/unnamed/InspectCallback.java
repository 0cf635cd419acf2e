/*
 * Observer for CollaboratorsFragment with one of two behaviors, fixed by the constructor used.
 * Mode 0 reacts to a Resource2 status by updating the people widget, the invite row and the add
 * button. Mode 1 maps a collaborator list through TypeAdapters.CHAR_1D, which reads each
 * Collaborator's proto, and applies it to the collaborators adapter through a diff.
 */
package unnamed;

import java.util.List;

final class InspectCallback implements Callback3 {
  /**
   * Mode 0 handles Resource2 updates and mode 1 contact lists. The byte[] constructor argument only
   * selects mode 1.
   */
  private final int mode;
  private final CollaboratorsFragment fragment;

  @Override
  public final void onChanged(Object data) {
    switch (mode) {
      case 0:
        {
          Resource2 resource = (Resource2) data;
          // Read only for its class-initialization side effect.
          PermissionLevel level = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
          // The status is shifted down by one before matching. Status 2 hits case 1, which shows
          // the items plus an error toast; status 3 hits the loading case; any other status sets
          // the items and updates the send button.
          switch (resource.status - 1) {
            case 1:
              fragment.peopleKitWidget.setItems((List) resource.data);
              fragment.inviteRow.setEnabled(true);
              fragment.addButton.setEnabled(true);
              fragment.showToast(R.string.error_loading_collaborators);
              return;
            case 2:
              ViewUtils.showLoading(fragment.rootView);
              fragment.inviteRow.setEnabled(false);
              fragment.addButton.setEnabled(false);
              return;
            default:
              fragment.peopleKitWidget.setItems((List) resource.data);
              fragment.updateSendButton();
              return;
          }
        }
      default:
        {
          List list = (List) data;
          CollaboratorsAdapter adapter = fragment.collaboratorsAdapter;
          List mapped = Iterables.transform(list, TypeAdapters.CHAR_1D);
          // Compute the changes against the current items before replacing them.
          DiffOutcome diff = DiffCalculator.calculate(new ListDiffCallback<>(mapped, adapter.collaborators));
          // The backing list is replaced in place only after the diff was computed against the old
          // contents, so dispatchTo moves the adapter's rows from old to new.
          adapter.collaborators.clear();
          adapter.collaborators.addAll(mapped);
          diff.dispatchTo(adapter);
          return;
        }
    }
  }

  public InspectCallback(CollaboratorsFragment fragment) {
    mode = 0;
    this.fragment = fragment;
  }

  public InspectCallback(CollaboratorsFragment fragment, byte[] bytes) {
    mode = 1;
    this.fragment = fragment;
  }
}
