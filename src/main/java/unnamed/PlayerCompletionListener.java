package unnamed;

/** Shows the player controls when the viewer is not hidden. */
final class PlayerCompletionListener implements ControlsCallback {

  private final VideoViewerFragment owner;

  public PlayerCompletionListener(VideoViewerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onControlsRequested() {
    // Control requests are ignored while the viewer is hidden.
    if (!owner.hidden) {
      owner.playerView.showControls();
    }
  }
}
