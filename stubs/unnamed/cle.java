// Stand-in for ExoPlayer's player release events (released, or release timed out).
package unnamed;

/** An event the player's listener sets (dnq) hand to each listener. */
public final class cle {
    /** Releasing the player failed. */
    public static final cle b = new cle();

    private final boolean released;

    private cle() {
        released = false;
    }

    /** The player was released; the marker only picks this constructor. */
    public cle(char[][] marker) {
        released = true;
    }

    final void a(Object listener) {
        if (listener instanceof PlayerEvents) {
            PlayerEvents events = (PlayerEvents) listener;
            if (released) {
                events.onPlayerReleased();
            } else {
                events.onPlayerError(new PlayerError(PlayerError.TYPE_SOURCE,
                        new IllegalStateException("Player release timed out")));
            }
        } else if (listener instanceof dnh) {
            ((dnh) listener).a(released ? "released" : "release failed");
        }
    }
}
