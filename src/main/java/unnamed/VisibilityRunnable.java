/*
 * Posted task that either hides the system bars or slides a view up into place, depending on which
 * constructor built it. Mode 0 sets immersive sticky fullscreen flags and requests a layout;
 * UiUtil.hideSystemUi posts it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class VisibilityRunnable implements Runnable {
  /** 0 hides the system bars, 1 slides the view in from the bottom. */
  private final int mode;
  final View view;

  public VisibilityRunnable(View view) {
    this.mode = 0;
    this.view = view;
  }

  public VisibilityRunnable(View view, byte[] slideIn) {
    this.mode = 1;
    this.view = view;
  }

  @Override public final void run() {
    switch (mode) {
      case 0:
        view.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_VISIBLE);
        view.requestLayout();
        return;
      default:
        // Makes the view visible before animating, since an invisible view would not show the
        // slide.
        if (view.getVisibility() != View.VISIBLE) {
          view.setVisibility(View.VISIBLE);
        }
        // Starts the view one full height below its place and moves it up over 250 ms; a view with
        // height 0 will not visibly move.
        Animation bottomUp = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
        bottomUp.setDuration(250);
        bottomUp.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(bottomUp);
        return;
    }
  }
}
