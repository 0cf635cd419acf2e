// Stand-in for ExoPlayer's control dispatcher: the player operations the controls act on.
package unnamed;

/** The player operations the player controls act on. */
public interface PlaybackControl {
    void seekTo(int windowIndex, long positionMs);

    void setPlayWhenReady(boolean playWhenReady);

    void setPlaybackParameters(PlaybackSpeed speed);
}
