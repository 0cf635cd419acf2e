// Stand-in for ExoPlayer's wake lock manager (holds nothing; the surface view keeps the screen on).
package unnamed;

/** Keeps the screen on while the player plays; the player's surface view does it (setKeepScreenOn). */
public final class cny {
}
