/*
 * Image view that blends two layers of its drawable: when the drawable is a RandomIdLayerDrawable,
 * setDiffFraction moves alpha from the base bitmap layer to the mask layer and redraws, so one
 * value drives the whole cross-fade.
 */
package com.google.android.apps.improv.imagediff;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.CompositeMaskDrawable;
import unnamed.RandomIdLayerDrawable;

/**
 * ImageView that cross-fades between the base layer and the diff layer of its layered drawable.
 */
public class DiffImageView extends AppCompatImageView {
  public DiffImageView(Context context) {
    super(context);
  }

  public DiffImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DiffImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * amt is used as an alpha in 0..255 and the two layers always sum to 255: 0 shows only the base,
   * 255 only the second layer, and 128 gives the base 127 and the second 128. Any other drawable
   * is ignored; the casts require both layer ids to be present with exactly these drawable types.
   */
  public final void setDiffFraction(int amt) {
    Drawable drawable = getDrawable();
    if (drawable instanceof RandomIdLayerDrawable) {
      RandomIdLayerDrawable layerDrawable = (RandomIdLayerDrawable) drawable;
      BitmapDrawable base = (BitmapDrawable) layerDrawable.findDrawableByLayerId(
          RandomIdLayerDrawable.baseId);
      CompositeMaskDrawable second = (CompositeMaskDrawable) layerDrawable.findDrawableByLayerId(
          RandomIdLayerDrawable.secondId);
      base.setAlpha(255 - amt);
      second.setAlpha(amt);
      layerDrawable.invalidateSelf();
    }
  }
}
