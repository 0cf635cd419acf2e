// Stand-in for ExoPlayer's base player: the controls' shortcuts on top of VideoPlayer.
package unnamed;

import android.content.Context;

/** The player with the controls' shortcuts on top of VideoPlayer. */
public abstract class cks extends VideoPlayer implements cnf {
    cks(Context context) {
        super(context);
    }

    /** Pauses. */
    public final void J() {
        setPlayWhenReady(false);
    }
}
