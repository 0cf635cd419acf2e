package unnamed;

import android.content.Context;

/** Schedules the app's background work on the scheduled executor. */
public final class BackgroundScheduler {
    private final Context context;
    private final ScheduledExecutor executor;

    public BackgroundScheduler(Context context, ScheduledExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
