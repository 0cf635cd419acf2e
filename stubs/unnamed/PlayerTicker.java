// Stand-in for ExoPlayer's default control dispatcher.
package unnamed;

/**
 * Carries out the player controls' seek and play/pause requests; subclasses hook in before them.
 * The increments are how far the controls' fast-forward and rewind buttons jump.
 */
class PlayerTicker {
    final long fastForwardMs;
    final long rewindMs;

    PlayerTicker(long fastForwardMs, long rewindMs) {
        this.fastForwardMs = fastForwardMs;
        this.rewindMs = rewindMs;
    }

    public void onPositionUpdate(PlaybackControl player, int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
    }

    public void onPlayingChanged(PlaybackControl player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }
}
