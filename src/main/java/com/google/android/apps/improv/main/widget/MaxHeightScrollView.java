/*
 * ScrollView whose measured height is capped at maxHeight, taken from layout attributes or from
 * setMaxHeight; the measured width is left unchanged.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.AttributeIds;
import unnamed.ActivityUtils;

public class MaxHeightScrollView extends ScrollView {

  /**
   * Integer.MAX_VALUE means no cap.
   */
  private int maxHeight = Integer.MAX_VALUE;

  public MaxHeightScrollView(Context context) {
    super(context);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Skipped when there are no attributes or in the layout editor, which leaves the cap off.
    if (attrs != null && !isInEditMode()) {
      TypedArray attributes = context.obtainStyledAttributes(attrs, AttributeIds.STYLEABLE_ATTRS);
      maxHeight =
          attributes.getDimensionPixelSize(0,
              Integer.MAX_VALUE);
      attributes.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Measures normally, then clamps: content 900 px tall under a 600 px cap measures 600, and
    // with no cap it stays 900.
    setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), maxHeight));
  }

  public void setMaxHeight(int maxHeight) {
    // The check rejects negative heights; requestLayout makes the new cap apply at the next
    // measure.
    ActivityUtils.checkArgument(maxHeight >= 0);
    this.maxHeight = maxHeight;
    requestLayout();
  }
}
