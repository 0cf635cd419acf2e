/*
 * A LinearLayout whose visual element binding depends on an optional id: attach binds with the
 * id's integer value and detach unbinds, and each does so only when the id is present.
 */
package com.google.android.libraries.onegoogle.actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.AbsentOptional;
import unnamed.AccountModelTarget;
import unnamed.VisualElementContainer;
import unnamed.VisualElementVisitor;

/** An action view that reports its visual element only when one is set. */
public class SimpleActionView extends LinearLayout implements VisualElementContainer {

  /**
   * Absent by default, so a newly built view binds nothing. Changing whether the id is present
   * between attach and detach leaves the bind and unbind calls unpaired.
   */
  public AccountModelTarget<Integer> visualElementId =
      (AccountModelTarget<Integer>) (AccountModelTarget) AbsentOptional.INSTANCE;

  /**
   * Each constructor forwards with null attributes and then a zero default style attribute down to
   * LinearLayout.
   */
  public SimpleActionView(Context context) {
    this(context, null);
  }

  @Override
  public final void attachVisualElements(VisualElementVisitor visitor) {
    if (visualElementId.isPresent()) {
      visitor.bind(this, visualElementId.get().intValue());
    }
  }

  @Override
  public final void detachVisualElements(VisualElementVisitor visitor) {
    if (visualElementId.isPresent()) {
      visitor.unbind(this);
    }
  }

  public SimpleActionView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
