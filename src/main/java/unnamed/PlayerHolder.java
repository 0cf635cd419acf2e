package unnamed;

/** Holds a reference to the video viewer fragment. */
public final class PlayerHolder {
  /**
   * This is a strong reference, so the holder keeps the fragment reachable.
   */
  public final VideoViewerFragment owner;

  public PlayerHolder(VideoViewerFragment viewer) {
    owner = viewer;
  }
}
