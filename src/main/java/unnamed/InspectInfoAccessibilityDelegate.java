/*
 * After the default node setup, adds to each inspect-info row's accessibility node a hint and a
 * click action (16, ACTION_CLICK) labelled with the replace-image string. Both strings come from
 * the row view's resources.
 */
package unnamed;

import android.view.View;

final class InspectInfoAccessibilityDelegate extends AccessibilityDelegate2 {
    final InspectInfoViewHolder holder;

    public InspectInfoAccessibilityDelegate(InspectInfoViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
        nodeInfoCompat.setHintText(this.holder.itemView.getResources().getString(R.string.iterations_accessibility_help_text_inspect_info));
        nodeInfoCompat.addAction(new NodeAction(16, this.holder.itemView.getResources().getString(R.string.menu_replace_image_content)));
    }
}
