/*
 * Drives a fresh 300 by 300 layout through down, move and up touches offset by a chosen distance,
 * counting dismiss callbacks in a field that both drags of the test share.
 */
package com.google.android.apps.improv.main.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drag past a third of the panel dismisses it; a shorter one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissLayoutTest {
  private int dismissed;

  private SwipeDismissLayout dragBy(float dy) {
    SwipeDismissLayout layout = new SwipeDismissLayout(RuntimeEnvironment.getApplication(), null);
    layout.layout(0, 0, 300, 300);
    layout.setOnDismissListener(() -> dismissed++);
    long t = SystemClock.uptimeMillis();
    for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
      // Down lands at y 10 and move and up land at 10 + dy, so the 50 drag ends at 60 and the 150
      // drag ends at 160, against a third of 300, which is 100.
      MotionEvent ev = MotionEvent.obtain(t, t, step[0], 10, 10 + step[1] * dy, 0);
      layout.dispatchTouchEvent(ev);
      ev.recycle();
    }
    return layout;
  }

  @Test
  public void longDragDismissesAndShortDragDoesNot() {
    dragBy(50);
    assertEquals(0, dismissed);
    SwipeDismissLayout layout = dragBy(150);
    assertEquals(1, dismissed);
    assertEquals(0f, layout.getTranslationY(), 0f);
  }
}
