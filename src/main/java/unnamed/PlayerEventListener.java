/*
 * Reacts to the owner's player events. On one playback state it applies and then clears the
 * annotation state that was waiting for the player. On another it refreshes immersive mode.
 * Timeline changes and errors save the playback position. A 403 source error starts one file-info
 * refresh: OnRefreshSuccessListener and OnRefreshFinishListener set owner.isReady around it, and
 * VideoRefreshObserver stores the new file and re-prepares the player. A stale-source cause
 * reinitializes the player instead.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

final class PlayerEventListener implements PlayerEvents {
    public PlayerEventListener(VideoViewerFragment owner) {
      this.owner = owner;
      // Starts false. The first 403 sets it, and no shown code clears it again.
      this.refreshing = new AtomicBoolean();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean timelineChanged, int trackSelections) {
      // Do nothing.
    }

    @Override
    public void onMetadataChanged(List metadata) {
      // Do nothing.
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
      // Do nothing.
    }

    @Override
    public void onIsPlayingChanged(boolean playWhenReady) {
      // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // The state is stored before branching, so the owner sees every state, including those
      // ignored below.
      owner.playerState = playbackState;

      if (playbackState == 4) {
        owner.refreshImmersiveState();
        return;
      }

      if (playbackState != 3) {
        return;
      }

      // Apply any pending annotation state.
      PendingState pendingState = owner.annotationEditState;
      owner.annotationOverlay.toggleVisibility();
      owner.updateAnnotationPositions(owner.exoPlayer.getCurrentPosition());
      // The items are applied before any pending selection begins.
      if (pendingState.items != null) {
          owner.updateAnnotations(pendingState.items);
      }
      if (pendingState.hasPending) {
          owner.annotationOverlay.beginSelection(pendingState.pending);
      }
      pendingState.hasPending = false;
      pendingState.pending = null;
      pendingState.items = null;

      // Annotations stay visible while there are edits or while playback will not start on its
      // own.
      if (!owner.hasAnnotationEdits && playWhenReady) {
          owner.annotationOverlay.hideAll();
      }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
      // Do nothing.
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      // Do nothing.
    }

    @Override
    public void onPlayerReleased() {
        // Do nothing.
    }

    @Override
    public void onRenderedFirstFrame() {
      // Do nothing.
    }

    @Override
    public void onTimelineChanged(int periodCount) {
      // Saves only when a player exists and has a manifest, since there is nothing to save before
      // then.
      if (owner.exoPlayer != null && owner.exoPlayer.getManifest() != null) {
        owner.savePlaybackPosition();
      }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackSpeed speed) {
      // Do nothing.
    }

    @Override
    public void onPlaybackInfoChanged(PlaybackInfo error) {
      // Do nothing.
    }

    @Override
    public void onAudioSessionIdChanged(int latencyMs) {

    }

    @Override
    public void onSeekProcessed() {
      // Do nothing.
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups) {
      // Do nothing.
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int refreshedTimelineLength) {
      // Do nothing.
    }

    @Override
    public void onPlaylistMetadataChanged() {
      // Do nothing.
    }

    @Override
    public void onPlaybackStateChanged(int position) {
      // Do nothing.
    }

    @Override
    public void onPositionDiscontinuity(int periodCount) {
        // Do nothing.
    }

    @Override
    public void onPlayerError(PlayerError error) {
      // Annotations and track timestamps are cleared for every error before the error is
      // classified.
      owner.clearAnnotations();
      owner.clearTrackTimestamps();
      // Automatically refresh the download URL on a 403 source error.
      if (error.type == 0 && error.getSourceException() instanceof HttpStatusException
          && ((HttpStatusException) error.getSourceException()).responseCode == 403) {
        // getAndSet returns the old value, so only the first 403 goes on and later ones log and
        // stop.
        if (refreshing.getAndSet(true)) {
          Log.w(VideoViewerFragment.TAG, "Video playback error. Skipping a second video file refresh."
              + " Got a 403 after the first one was completed.");
          return;
        }

        // Looks up the current file name again. Results are handled on the main thread, and the
        // finish listener runs whether the lookup succeeds or fails.
        DeferredResult refreshDeferred =
            owner.appConfig.getFileInfo(owner.getFileInfo().fileName)
                .doOnSubscribe(new OnRefreshSuccessListener(this))
                .doFinally(new OnRefreshFinishListener(this))
                .observeOn(MainThreadScheduler.get());
        VideoRefreshObserver
            observer = new VideoRefreshObserver(this);
        refreshDeferred.subscribe(observer);
        // The owner tracks the observer through addDisposable.
        owner.addDisposable(observer);
        return;
      }
      if (error.type == 0) {
        Throwable cause = error.getSourceException();
        // Walks the whole cause chain, so a stale source wrapped in other exceptions still
        // triggers a reinitialize.
        while (cause != null) {
          // Reinitialize the player when the cause chain holds a stale source.
          if (cause instanceof StaleSourceException) {
            owner.resetPlaybackPosition();
            owner.initializePlayer();
            return;
          }
          cause = cause.getCause();
        }
      }

      // Save the playback position on any other error.
      owner.savePlaybackPosition();
    }

    final VideoViewerFragment owner;
    private final AtomicBoolean refreshing;
  }
