// Stand-in for ExoPlayer's video decoder surface interface: a surface view that takes the player.
package unnamed;

/** A video surface view that takes the player itself rather than a surface. */
public interface djz {
    void a(cnf player);
}
