// Stand-in for ExoPlayer's Player interface, as the player view and its controls drive it.
package unnamed;

/** The player as the player view and its controls drive it; the app's player is a cnp. */
public interface cnf extends PlaybackControl {
    /** Sets the repeat mode: 0 plays once, any other mode loops. */
    void m(int repeatMode);

    /** Whether playback goes on once ready. */
    boolean l();

    void q(cmz parameters);

    void e(PlayerEvents listener);

    void f(PlayerEvents listener);
}
