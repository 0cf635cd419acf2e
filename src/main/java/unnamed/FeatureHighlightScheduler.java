/*
 * Posts a highlight check to the main thread two seconds later, sharing one SharedPreferences with
 * the delayed task.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class FeatureHighlightScheduler {

  private final Handler handler;
  public final SharedPreferences prefs;

  public FeatureHighlightScheduler(SharedPreferences prefs) {
    this.prefs = prefs;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public final void schedule(ActivityFragment activityFragment, FeatureHighlightItem item) {
    // Each call posts its own task, so repeated calls queue separate checks.
    this.handler.postDelayed(new DelayedShowTask(this, activityFragment, item), 2000L);
  }
}
