package unnamed;

import android.content.Context;

/** The application context as a bound resource. */
public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context;
    }
}
