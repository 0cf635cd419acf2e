/*
 * A text view that meets the visual element container contract without binding anything; its id
 * field starts absent, and the attach and detach hooks are final no-ops.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AbsentOptional;
import unnamed.AccountModelTarget;
import unnamed.BaseTextView;
import unnamed.VisualElementContainer;
import unnamed.VisualElementVisitor;

class TextualCardRootView extends BaseTextView implements VisualElementContainer {

  /**
   * Raw-typed, unlike the Integer-typed id in DynamicCardRootView, so it holds the absent
   * singleton without a cast.
   */
  public AccountModelTarget visualElementId = AbsentOptional.INSTANCE;

  /**
   * Each constructor forwards with null attributes and then a zero default style attribute down to
   * BaseTextView.
   */
  public TextualCardRootView(Context context) {
    this(context, null);
  }

  public TextualCardRootView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextualCardRootView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void attachVisualElements(VisualElementVisitor visitor) {}

  @Override
  public final void detachVisualElements(VisualElementVisitor visitor) {}
}
