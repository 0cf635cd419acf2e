package unnamed;

import android.content.Context;

/** A service bound to the application context; one is built per request unless the app binds its own. */
public final class ContextService {
    private final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
