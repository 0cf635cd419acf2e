// Stand-in for ExoPlayer's playback info: the player's state handed to listeners.
package unnamed;

/** A snapshot of the player's state, handed to listeners when it changes. */
public final class PlaybackInfo {
    final int playbackState;
    final boolean playWhenReady;
    final long positionMs;

    PlaybackInfo(int playbackState, boolean playWhenReady, long positionMs) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.positionMs = positionMs;
    }
}
