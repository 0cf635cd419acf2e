// Stand-in for ExoPlayer's player control view's check before it hides.
package unnamed;

/** Asked by the player controls (djd) before they hide themselves. */
public interface cna {
    /** Whether the controls may hide now. */
    boolean isReady();
}
