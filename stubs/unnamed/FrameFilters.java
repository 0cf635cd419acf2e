// Stand-in for ExoPlayer's ID3 frame predicates.
package unnamed;

/** Common frame filters. */
final class FrameFilters {
    /** Keeps no frames: the tag is only skipped. */
    static final FrameFilter NO_FRAMES = frameId -> false;

    private FrameFilters() {}
}
