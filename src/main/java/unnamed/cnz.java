package unnamed;

/** Wi-Fi lock holder; the player streams without one, as playback is in the foreground. */
public final class cnz {
}
