package unnamed;

final class DelayedShowTask implements Runnable {

  private final FeatureHighlightScheduler scheduler;
  private final ActivityFragment fragment;
  private final FeatureHighlightItem item;

  public DelayedShowTask(FeatureHighlightScheduler scheduler, ActivityFragment activityFragment,
      FeatureHighlightItem featureHighlightItem) {
    this.scheduler = scheduler;
    this.fragment = activityFragment;
    this.item = featureHighlightItem;
  }

  @Override
  public final void run() {
    FeatureHighlightScheduler target = this.scheduler;
    ActivityFragment eventFragment = this.fragment;
    FeatureHighlightItem eventItem = this.item;
    // Skips when there is no item or the fragment has lost its activity by the time the delay
    // ends.
    if (eventItem != null && eventFragment.getActivity() != null) {
      HostActivity activity = eventFragment.getActivity();
      // Shows only while the activity is not finishing and no highlight is found in it.
      // showIfNeeded still applies the count threshold.
      if (!activity.isFinishing() && FeatureHighlightFragment.findFeatureHighlight(activity) == null) {
        eventItem.showIfNeeded(eventFragment, target.prefs);
      }
    }
  }
}
