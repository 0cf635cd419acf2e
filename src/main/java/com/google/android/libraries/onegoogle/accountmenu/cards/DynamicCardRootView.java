/*
 * A FrameLayout that meets the visual element container contract but binds nothing: its attach and
 * detach hooks do no work, and its visual element id starts absent.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AbsentOptional;
import unnamed.AccountModelTarget;
import unnamed.VisualElementContainer;
import unnamed.VisualElementVisitor;

class DynamicCardRootView extends FrameLayout implements VisualElementContainer {

  /**
   * Starts as the shared absent singleton, cast through the raw type so that one instance can
   * serve as an empty id of any type argument.
   */
  public AccountModelTarget<Integer> visualElementId =
      (AccountModelTarget<Integer>) (AccountModelTarget) AbsentOptional.INSTANCE;

  /**
   * Each constructor forwards to the next, passing null attributes and then a zero default style
   * attribute, until the three-argument form reaches FrameLayout.
   */
  public DynamicCardRootView(Context context) {
    this(context, null);
  }

  public DynamicCardRootView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DynamicCardRootView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Both hooks are final and empty, so visitors find nothing to bind here and subclasses cannot
   * add bindings.
   */
  @Override
  public final void attachVisualElements(VisualElementVisitor visitor) {}

  @Override
  public final void detachVisualElements(VisualElementVisitor visitor) {}
}
