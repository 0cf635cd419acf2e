package unnamed;

import android.content.Context;

/** The application context with the clock its metrics are timed on. */
public final class AppClock {
    public final Context context;
    public final TimeProvider timeProvider;

    public AppClock(Context context, TimeProvider timeProvider) {
        this.context = context;
        this.timeProvider = timeProvider;
    }
}
