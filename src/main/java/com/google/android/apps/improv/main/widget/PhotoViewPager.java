/*
 * ViewPager that stops three kinds of runtime exception thrown while intercepting touches from
 * propagating.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PhotoViewPager extends ViewPager {

  private static final String TAG = PhotoViewPager.class.getSimpleName();

  public PhotoViewPager(Context context) {
    super(context);
  }

  public PhotoViewPager(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    try {
      return super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException | IndexOutOfBoundsException | IllegalStateException e) {
      Log.w(TAG, "Error in ViewPager. Ignoring.", e);
      return false;
    }
  }
}
