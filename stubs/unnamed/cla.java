// Stand-in for ExoPlayer's default renderers factory: keeps the context.
package unnamed;

import android.content.Context;

/** Makes the player's renderers; the framework player renders itself, so it keeps only the context. */
public final class cla {
    final Context a;

    public cla(Context context) {
        a = context;
    }
}
