/*
 * Renders one action row of a RecyclerView. The constructor inflates the row layout once, caches
 * the icon and label views, and keeps the icon tint. bind fills the row from a SimpleActionSpec,
 * attaches its visual element to the shared tracker and installs a listener that logs a tap before
 * forwarding the click. unbind detaches the element and clears its id.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.onegoogle.actions.SimpleActionView;

/** A ViewHolder for rendering individual SimpleActionSpec instances */
public final class ActionViewHolder extends RecyclerView.ViewHolder {

  private final int iconColor;
  private final TextView labelView;
  private final ImageView iconView;
  private final SimpleActionView actionView;

  public final VisualElementTracker callbacks;

  public ActionViewHolder(
      Context context,
      VisualElementTracker callbacks,
      ViewGroup parent,
      ActionViewHolderAttributes attributes) {
    // Inflated with attachToRoot false so the RecyclerView adds the row itself. The root view must
    // be a SimpleActionView or the cast below throws ClassCastException.
    super(LayoutInflater.from(context).inflate(R.layout.account_action_item, parent, false));
    actionView = (SimpleActionView) itemView;

    this.callbacks = callbacks;
    iconView = (ImageView) itemView.findViewById(R.id.icon);
    labelView = (TextView) itemView.findViewById(R.id.label);

    // Label color is applied once here, but the icon color is kept for bind, because each spec
    // brings its own drawable to tint.
    iconColor = attributes.iconColor;
    labelView.setTextColor(attributes.actionTextColor);
  }

  /** Binds an action spec to this view holder */
  public final void bind(SimpleActionSpec actionSpec) {
    actionView.visualElementId = Target.of(actionSpec.veId);
    actionView.attachVisualElements(callbacks);
    iconView.setImageDrawable(DrawableUtils.tint(actionSpec.icon, iconColor));
    labelView.setText(actionSpec.label);
    // A new listener is created on every bind, so a recycled row never forwards a click to a
    // previous spec's listener.
    itemView.setOnClickListener(new ActionClickListener(this, actionSpec));
  }

  public final void unbind() {
    actionView.detachVisualElements(callbacks);
    actionView.visualElementId = (Target<Integer>) (Target) AbsentOptional.ABSENT;
  }

  /**
   * Adds delta to both the start and end padding, so a delta of 8 turns 16/16 into 24/24, and a
   * negative delta shrinks both.
   */
  public final void adjustStartPadding(int delta) {
    AccessibilityCompat.setPaddingRelative(
        itemView,
        AccessibilityCompat.getPaddingStart(itemView) + delta,
        itemView.getPaddingTop(),
        AccessibilityCompat.getPaddingEnd(itemView) + delta,
        itemView.getPaddingBottom());
  }
}
