// Stand-in for ExoPlayer's track selection invalidation listener on the playback handler.
package unnamed;

/** Passes the track selector's invalidation to the player's handler (message 10). */
public final class clx implements dit {
    public final dnk a;

    clx(dnk playbackHandler) {
        a = playbackHandler;
    }
}
