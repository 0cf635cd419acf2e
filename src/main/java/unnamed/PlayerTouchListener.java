/*
 * Handles touches on the player. A gesture with no data clicks the player view. A gesture with
 * data pauses playback, may apply immersive mode, and then falls through to the base handling. A
 * long press gives haptic feedback and sends a type-1 event carrying the pressed annotation's
 * payload through the same path.
 */
package unnamed;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

final class PlayerTouchListener extends DispatchAnnotationListener {

  public PlayerTouchListener(VideoViewerFragment owner) {
    this.owner = owner;
  }

  @Override
  protected boolean dispatchAction(Context context, CommentEvent data) {
    VideoPlayer exoPlayer = owner.exoPlayer;
    // With no player, the base class handles the gesture unchanged.
    if (exoPlayer == null) {
      return super.dispatchAction(context, data);
    }

    if (data.data == null) {
      owner.playerView.performClick();
      // Returning false here skips both the pause and the base handling.
      return false;
    }

    // Pause playback.
    exoPlayer.setPlayWhenReady(false);

    if (owner.isImmersive2()) {
      VideoPlayer currentPlayer = owner.exoPlayer;
      // Playback was paused just above, so getPlayWhenReady is false. The check then comes down to
      // a player existing and the overlay not being in selection mode.
      if (currentPlayer != null
          && !owner.annotationOverlay.inSelectionMode
          && (!currentPlayer.getPlayWhenReady() || owner.exoPlayer.getPlaybackState() == 4
              || owner.exoPlayer.getPlaybackState() == 1)) {
        owner.applyImmersiveMode();
      }
    }
    return super.dispatchAction(context, data);
  }

  @Override
  public boolean onLongPress(Context context, MotionEvent data, Annotatable<?> sealedAnnotation) {
    owner.rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    TypedValueBuilder builder = CommentEvent.newBuilder();
    builder.setType(1);
    // Pressing an empty spot sends a null value.
    builder.value = sealedAnnotation != null ? sealedAnnotation.getPayload() : null;
    return dispatchAction(context, builder.build());
  }

  final VideoViewerFragment owner;
}
