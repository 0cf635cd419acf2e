// Stand-in for ExoPlayer's default track selector: holds its parameters.
package unnamed;

import android.content.Context;
import java.util.concurrent.atomic.AtomicReference;

/** Picks tracks by its parameters (d); f hears when the choice must be made again. */
public final class dik {
    public final AtomicReference<dif> d = new AtomicReference<>(new dig().a());
    public dit f;
    final dqm adaptiveFactory;

    public dik(Context context, dqm adaptiveFactory, Object unusedA, Object unusedB) {
        this.adaptiveFactory = adaptiveFactory;
    }
}
