/*
 * Runs one of three viewer actions posted for later: refresh annotation positions from the
 * player's current position, hide every overlay annotation, or apply immersive mode. The overload
 * used picks the action, and its array argument is never read.
 */
package unnamed;

/** Runs one of several deferred actions on the viewer, chosen by the constructor used. */
final class DelayedAction implements Runnable {
  private final VideoViewerFragment owner;
  /**
   * Set only by the constructors. A no-marker call gives 0, byte[] gives 1, char[] gives 2 and
   * short[] gives 3.
   */
  private final int kind;

  public DelayedAction(VideoViewerFragment owner) {
    kind = 0;
    this.owner = owner;
  }

  public DelayedAction(VideoViewerFragment owner, byte[] marker) {
    kind = 1;
    this.owner = owner;
  }

  public DelayedAction(VideoViewerFragment owner, char[] marker) {
    kind = 2;
    this.owner = owner;
  }

  public DelayedAction(VideoViewerFragment owner, short[] marker) {
    kind = 3;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        // The player is read when the action runs, not when it is posted, because it may have been
        // released in between.
        VideoPlayer exoPlayer = owner.exoPlayer;
        if (exoPlayer != null) {
          owner.updateAnnotationPositions(exoPlayer.getCurrentPosition());
        }
        break;
      case 1:
        owner.annotationOverlay.hideAll();
        break;
      // Kinds 2 and 3 both end here, so PlaybackTimer's short[] posting applies immersive mode.
      default:
        owner.applyImmersiveMode();
        break;
    }
  }
}
