/*
 * Gives the timeline a bottom margin equal to the bottom window inset each time insets are
 * applied, and passes the insets on unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class TimelineBottomInsetListener implements WindowInsetsHandler {

  public TimelineBottomInsetListener(VideoViewerFragment owner) {
    this.owner = owner;
  }

  @Override
  public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsets) {
    // Apply the bottom inset as the timeline's bottom margin.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
        owner.timeline.getLayoutParams();
    // The layout params object is changed in place, with no new params set on the view.
    params.bottomMargin = windowInsets.getBottomInset();
    return windowInsets;
  }

  private final VideoViewerFragment owner;
}
