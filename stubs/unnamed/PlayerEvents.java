// Stand-in for ExoPlayer's player event listener interface.
package unnamed;

import java.util.List;

/** Listener for what happens in a VideoPlayer; called on the main thread. */
public interface PlayerEvents {
    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onMetadataChanged(List metadata);

    void onLoadingChanged(boolean isLoading);

    void onIsPlayingChanged(boolean isPlaying);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

    void onPlayerReleased();

    void onRenderedFirstFrame();

    /**
     * Takes only a period count here, where ExoPlayer's listener is handed the Timeline itself.
     */
    void onTimelineChanged(int periodCount);

    void onPlaybackParametersChanged(PlaybackSpeed speed);

    void onPlaybackInfoChanged(PlaybackInfo info);

    void onAudioSessionIdChanged(int audioSessionId);

    void onSeekProcessed();

    void onTracksChanged(TrackGroups trackGroups);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onPlaylistMetadataChanged();

    void onPlaybackStateChanged(int playbackState);

    void onPositionDiscontinuity(int reason);

    void onPlayerError(PlayerError error);
}
