// Stand-in for ExoPlayer's analytics collector: the player's event times.
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

/** Collects the player's analytics events and hands them to its listeners (c). */
public final class cot {
    private final dna clock;
    /** The latest event time of each event kind. */
    public final SparseArray<cou> b = new SparseArray<>();
    public final dnq c = new dnq(Looper.getMainLooper());
    VideoPlayer player;

    public cot(dna clock) {
        this.clock = clock;
    }

    /** The event time for now, at the player's current position. */
    public final cou v() {
        return new cou(clock.b(), player == null ? 0 : player.getCurrentPosition());
    }
}
