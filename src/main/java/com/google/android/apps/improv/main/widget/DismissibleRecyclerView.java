/*
 * RecyclerView that treats a single tap on empty space, away from any child, as a dismiss request
 * that dismissListener may accept. Every touch is first fed to a GestureDetector whose only active
 * callback is onSingleTapUp, and events it does not consume continue through normal RecyclerView
 * dispatch.
 */
package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.ViewPredicate;

public class DismissibleRecyclerView extends RecyclerView
    implements GestureDetector.OnGestureListener {
  public ViewPredicate dismissListener;

  private GestureDetector gestureDetector;

  public DismissibleRecyclerView(Context context) {
    this(context, null);
  }

  public DismissibleRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DismissibleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    gestureDetector = new GestureDetector(getContext(), this);
  }

  @Override
  public final boolean onDown(MotionEvent paramMotionEvent) {
    // Returning false for the down event lets it reach the children, so ordinary item touches keep
    // working.
    return false;
  }

  @Override
  public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
      float paramFloat1, float paramFloat2) {
    return false;
  }

  @Override
  public final void onLongPress(MotionEvent paramMotionEvent) {
  }

  @Override
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
      float paramFloat1, float paramFloat2) {
    return false;
  }

  @Override
  public final void onShowPress(MotionEvent paramMotionEvent) {
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    // True only when a listener is set, no child lies under the tap point and the listener
    // accepts; a tap on an item always returns false.
    return (dismissListener != null) && (findChildViewUnder(e.getX(), e.getY()) == null)
        && dismissListener.accept(this);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent e) {
    // When the detector consumes an event, the short-circuit skips the RecyclerView's own dispatch
    // for it.
    return gestureDetector.onTouchEvent(e) || super.dispatchTouchEvent(e);
  }
}
