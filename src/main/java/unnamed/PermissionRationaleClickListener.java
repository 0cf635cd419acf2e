/*
 * Re-issues a stored permission request from a rationale's action button, but only while the
 * fragment still has a host activity.
 */
package unnamed;

import android.view.View;

/** Listener for a user-initiated click for additional permission request *only*. */
final class PermissionRationaleClickListener implements View.OnClickListener {
  private final ActivityFragment fragment;
  private final String[] permissions;
  private final int requestCode;

  public PermissionRationaleClickListener(
      ActivityFragment fragment, String[] permissions, int requestCode) {
    this.fragment = fragment;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(View v) {
    // For a fragment with no host activity the click does nothing.
    if (fragment.getHostActivity() != null) {
      fragment.requestPermissions(permissions, requestCode);
    }
  }
}
