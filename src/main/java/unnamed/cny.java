package unnamed;

/** Keeps the screen on while the player plays; the player's surface view does it (setKeepScreenOn). */
public final class cny {
}
