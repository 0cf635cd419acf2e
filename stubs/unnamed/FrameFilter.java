// Stand-in for ExoPlayer's ID3 frame predicate.
package unnamed;

/** Chooses which frames of a metadata tag are kept, by frame id (e.g. "TIT2"). */
interface FrameFilter {
    boolean accept(String frameId);
}
