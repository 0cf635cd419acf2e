// Stand-in for ExoPlayer's handler wrapper interface.
package unnamed;

/** A handler the player's parts post their work to. */
public interface dnk {
    /** Sends an empty message with this what. */
    boolean g(int what);
}
