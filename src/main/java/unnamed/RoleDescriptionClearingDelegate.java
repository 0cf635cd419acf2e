package unnamed;

import android.view.View;

/**
 * Clears the role description of the host view so that its role is not spoken.
 */
public final class RoleDescriptionClearingDelegate extends AccessibilityDelegate2 {
  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);

    // This runs after the base setup, so the base setup cannot restore the role description.
    info.setRoleDescription(null);
  }
}
