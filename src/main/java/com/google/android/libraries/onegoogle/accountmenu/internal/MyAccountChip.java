/*
 * A Material chip for the account menu's 'My Account' entry that registers with visual element
 * visitors under a fixed id. Every constructor ends in applyStyleAttributes, which builds the
 * accessibility text from three string resources and reads colour tints from styled attributes.
 * The text colour and the background, stroke and ripple tints come from indices 3, 0, 1 and 2 of
 * the attribute array.
 */
package com.google.android.libraries.onegoogle.accountmenu.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

import unnamed.AccountModel;
import unnamed.ChipShapeDelegate;
import unnamed.DrawableUtils;
import unnamed.ImmutableList2;
import unnamed.MyAccountChipAttrs;
import unnamed.TextFitter;
import unnamed.VisualElementContainer;
import unnamed.VisualElementVisitor;

/** The 'My Account' chip. */
public final class MyAccountChip<T> extends Chip implements VisualElementContainer {
  @Override
  public final void attachVisualElements(VisualElementVisitor visitor) {
    // Binds under the constant id 90139; detach unbinds this same view.
    visitor.bind(this, 90139);
  }

  @Override
  public final void detachVisualElements(VisualElementVisitor visitor) {
    visitor.unbind(this);
  }

  /**
   * displayMode defaults to 1, and accountModel stays null until it is assigned; accessibilityText
   * is filled during construction.
   */
  public int displayMode = 1;
  public AccountModel<T> accountModel;
  public TextFitter accessibilityText;

  public MyAccountChip(Context context) {
    // Passes null attributes, so only the default style attribute and the theme overlay supply
    // values.
    super(context, null);
    applyStyleAttributes(null);
  }

  public MyAccountChip(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyleAttributes(attrs);
  }

  public MyAccountChip(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyStyleAttributes(attrs);
  }

  private void applyStyleAttributes(AttributeSet attrs) {
    Resources res = getResources();
    // The three strings are passed to the TextFitter in this order: signed in as, tap to change
    // account, no accounts found.
    this.accessibilityText =
        new TextFitter(
            ImmutableList2.of(
                res.getString(R.string.og_account_chip_accessibility_signed_in_as_x),
                res.getString(R.string.og_account_chip_accessibility_tap_to_change_account),
                res.getString(R.string.og_chip_accessibility_panel_collapsed_no_accounts_found)));
    Context context = getContext();
    // Values missing from attrs fall back to the og_myAccountChipStyle theme attribute, and the
    // og_chipMediumDefaultThemeOverlay style is used only when that theme attribute is not set.
    TypedArray a =
        context.obtainStyledAttributes(
            attrs,
            MyAccountChipAttrs.ATTRS,
            R.attr.og_myAccountChipStyle,
            R.style.og_chipMediumDefaultThemeOverlay);
    try {
      setTextColor(DrawableUtils.getColorStateList(context, a, 3));
      ColorStateList backgroundTint = DrawableUtils.getColorStateList(context, a, 0);
      // Each tint is applied only when the ChipShapeDelegate field is non-null, and the field is
      // read again before each use.
      ChipShapeDelegate chipShapeDelegate = this.e;
      if (chipShapeDelegate != null) {
        chipShapeDelegate.setBackgroundTint(backgroundTint);
      }
      ColorStateList strokeTint = DrawableUtils.getColorStateList(context, a, 1);
      ChipShapeDelegate chipShapeDelegate2 = this.e;
      if (chipShapeDelegate2 != null) {
        chipShapeDelegate2.setStrokeTint(strokeTint);
      }
      if (!this.e.hasShape) {
        super.e();
      }
      ColorStateList rippleTint = DrawableUtils.getColorStateList(context, a, 2);
      ChipShapeDelegate chipShapeDelegate3 = this.e;
      if (chipShapeDelegate3 != null) {
        chipShapeDelegate3.setRippleTint(rippleTint);
      }
    } finally {
      // Recycled in finally so that the typed array is released even if a colour lookup throws.
      a.recycle();
    }
  }
}
