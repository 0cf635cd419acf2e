// Stand-in for ExoPlayer's default load control (buffer sizes).
package unnamed;

/** How much media the player buffers before and while it plays, in ms. */
public final class ckx {
    final int minBufferMs = 50000;
    final int maxBufferMs = 50000;
    final int bufferForPlaybackMs = 2500;
}
