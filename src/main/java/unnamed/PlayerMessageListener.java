package unnamed;

/** Forwards player messages carrying annotations to the annotation overlay. */
final class PlayerMessageListener implements MessageTarget {

  private final VideoViewerFragment owner;

  public PlayerMessageListener(VideoViewerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(int messageType, Object message) {
    AnnotationOverlay overlay = owner.annotationOverlay;
    // Messages are ignored while the overlay is in selection mode.
    if (overlay.inSelectionMode) {
      return;
    }

    // Non-annotation messages are ignored. An annotation is shown only if edits exist and the type
    // is 100; otherwise it is hidden.
    if (message instanceof Annotatable) {
      overlay.setAnnotationVisible((Annotatable<?>) message,
          owner.hasAnnotationEdits && messageType == 100);
    }
  }
}
