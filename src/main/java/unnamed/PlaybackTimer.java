package unnamed;

import android.app.Activity;

/** Recurring timer that keeps annotation positions in sync with playback. */
final class PlaybackTimer extends PlayerTicker {
    public PlaybackTimer(VideoViewerFragment owner) {
      // The interval values are passed to PlayerTicker unchanged.
      super(15000L, 5 * 1000);
      this.owner = owner;
    }

    @Override
    public void onPositionUpdate(PlaybackControl timeline, int period, long time) {
      // Annotation positions are updated before the base tick runs.
      owner.updateAnnotationPositions(time);
      super.onPositionUpdate(timeline, period, time);
    }

    @Override
    public void onPlayingChanged(PlaybackControl player, boolean timelineChanged) {
      Activity activity = owner.getActivity();
      if (activity != null) {
        if (timelineChanged) {
          owner.isInPictureInPicture = activity.isImmersive();
          if (!owner.isInPictureInPicture) {
            // The short[] constructor builds a kind-3 action, which runs applyImmersiveMode after
            // 16 ms.
            owner.mainHandler.postDelayed(new DelayedAction(owner, (short[]) null),
                16L);
          }
        } else {
          owner.refreshImmersiveState();
        }
      }
      Integer selectionId = (Integer) HighlightPreferences.selectedColorIndex.value;
      // An unset value defaults to 100, which is normal speed (1.0f). For example, 150 gives 1.5x.
      if (selectionId == null) {
        selectionId = 100;
      }
      // The stored value is a percentage.
      player.setPlaybackParameters(new PlaybackSpeed(selectionId.intValue() / 100.0f));
      super.onPlayingChanged(player, timelineChanged);
    }

    final VideoViewerFragment owner;
  }
