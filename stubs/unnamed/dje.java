// Stand-in for ExoPlayer's PlayerView listener on its player: keeps the controls current.
package unnamed;

import com.google.android.exoplayer2.ui.PlayerView;
import java.util.List;

/** The player view's listener on its player: keeps the screen-on flag and the controls current. */
public final class dje implements PlayerEvents {
    private final PlayerView view;

    public dje(PlayerView view) {
        this.view = view;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        view.h();
        // Paused or ended playback brings the controls back.
        view.e(false);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        if (view.f != null) {
            view.f.l();
        }
    }

    @Override
    public void onTimelineChanged(int periodCount) {
        if (view.f != null) {
            view.f.l();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onMetadataChanged(List metadata) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onPlayerReleased() {}

    /**
     * The first rendered frame does nothing in this stub, unlike ExoPlayer's PlayerView listener,
     * which hides the shutter view that covers the video until that frame arrives.
     */
    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onPlaybackParametersChanged(PlaybackSpeed speed) {}

    @Override
    public void onPlaybackInfoChanged(PlaybackInfo info) {}

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onTracksChanged(TrackGroups trackGroups) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {}

    @Override
    public void onPlaylistMetadataChanged() {}

    @Override
    public void onPlaybackStateChanged(int playbackState) {}

    @Override
    public void onPlayerError(PlayerError error) {}
}
