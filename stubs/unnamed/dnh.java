// Stand-in for ExoPlayer's event logger.
package unnamed;

import android.util.Log;

/** Logs the player's analytics events, with the track selector they concern. */
public final class dnh {
    private final dik trackSelector;

    public dnh(dik trackSelector) {
        this.trackSelector = trackSelector;
    }

    final void a(String event) {
        Log.d("EventLogger", event + " " + trackSelector.d.get());
    }
}
