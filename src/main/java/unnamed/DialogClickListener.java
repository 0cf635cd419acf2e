/*
 * Dialog listener that calls sendInvitations on the given fragment for any button; the button
 * index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
  private final CollaboratorsFragment fragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.sendInvitations();
  }

  public DialogClickListener(CollaboratorsFragment fragment) {
    this.fragment = fragment;
  }
}
