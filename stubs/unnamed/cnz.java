// Stand-in for ExoPlayer's Wi-Fi lock manager (holds nothing).
package unnamed;

/** Wi-Fi lock holder; the player streams without one, as playback is in the foreground. */
public final class cnz {
}
