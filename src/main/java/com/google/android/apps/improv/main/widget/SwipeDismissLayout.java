package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.CompletionCallback;
import unnamed.SwipeDismissAnimation;

/**
 * A panel the user drags down to dismiss. Released past a third of its height it tells the
 * dismiss listener; released earlier it slides back to where it started.
 */
public class SwipeDismissLayout extends FrameLayout {
  private final int touchSlop;
  private CompletionCallback dismissListener;
  private float downY;
  private boolean dragging;
  /** The offset the panel slides back from. */
  private float releaseOffset;

  public SwipeDismissLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnDismissListener(CompletionCallback listener) {
    dismissListener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!isEnabled()) {
      return false;
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getRawY();
      dragging = false;
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > touchSlop) {
      // Only a downward drag takes the gesture from the children.
      dragging = true;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled()) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = ev.getRawY();
        return true;
      case MotionEvent.ACTION_MOVE:
        setTranslationY(Math.max(0f, ev.getRawY() - downY));
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getTranslationY() > getHeight() / 3f) {
          // Back in place for the next time the panel is shown.
          setTranslationY(0f);
          if (dismissListener != null) {
            dismissListener.onComplete();
          }
        } else {
          releaseOffset = getTranslationY();
          SwipeDismissAnimation animation = new SwipeDismissAnimation(this);
          animation.setDuration(200);
          startAnimation(animation);
        }
        return true;
      default:
        return false;
    }
  }

  /** Called per frame of the slide back, with progress from 0 to 1. */
  public void moveToStart(float interpolatedTime) {
    setTranslationY(releaseOffset * (1f - interpolatedTime));
  }
}
