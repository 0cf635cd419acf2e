// Stand-in for ExoPlayer's clock, over SystemClock.
package unnamed;

import android.os.SystemClock;

/** The clock the player and its analytics read time from. */
public class dna {
    public static final dna a = new dna();

    public final long b() {
        return SystemClock.elapsedRealtime();
    }
}
