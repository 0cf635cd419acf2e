package unnamed;

import android.content.Context;

/** The context the metric flags are read in. */
public final class FlagContext {
    public final Context context;

    public FlagContext(Context context) {
        this.context = context;
    }
}
