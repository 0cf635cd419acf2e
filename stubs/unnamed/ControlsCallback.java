// Stand-in for ExoPlayer's player control view listener.
package unnamed;

/** Told when the player controls are asked to show, e.g. by a tap on the player view. */
public interface ControlsCallback {
    void onControlsRequested();
}
