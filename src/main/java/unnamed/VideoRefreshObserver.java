/*
 * Observes the file-info refresh started by PlayerEventListener after a 403. Each result replaces
 * the viewer's file info. On completion the position is reset, a media source is built from the
 * new info, and the player, if there is one, is prepared and started. An error only logs.
 */
package unnamed;

import android.util.Log;

final class VideoRefreshObserver extends BaseAsyncTask {
    public VideoRefreshObserver(PlayerEventListener owner) {
      this.owner = owner;
    }
    final PlayerEventListener owner;

    @Override
    public void onNext(Object result) {
      EntryMessage file = (EntryMessage) result;
      owner.owner.setFileInfo(file);
    }

    @Override
    public void onError(Throwable error) {
      // The player is not re-prepared here, so playback stays in its error state.
      Log.e(VideoViewerFragment.TAG, "Failed refreshing a video file.");
    }

    @Override
    public void onComplete() {
      owner.owner.resetPlaybackPosition();
      // Built after setFileInfo has run in onNext, so the new source uses the refreshed file.
      owner.owner.mediaSource = owner.owner.buildMediaSource();
      VideoPlayer exoPlayer = owner.owner.exoPlayer;
      if (exoPlayer != null) {
        exoPlayer.prepare(owner.owner.mediaSource);
        owner.owner.exoPlayer.start();
      }
    }
  }
