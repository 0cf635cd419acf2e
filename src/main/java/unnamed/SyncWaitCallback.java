package unnamed;

import android.util.Log;

/**
 * Follows a sync a lookup waits for: on success logs how long the wait took (event 2, the one
 * logged when the wait began); a failure is logged as a warning.
 */
public final class SyncWaitCallback implements FutureCallback {
    private static final String TAG = "SyncWaitCallback";
    private final SyncService service;
    private final Duration start;
    private final LogContext log;

    public SyncWaitCallback(SyncService service, Duration start, LogContext log) {
        this.service = service;
        this.start = start;
        this.log = log;
    }

    @Override
    public final void onSuccess(Object result) {
        EventLogging.logDurationEvent(service.eventSink, 2, start, log);
    }

    @Override
    public final void onFailure(Throwable error) {
        Log.w(TAG, "The sync a lookup waited for failed", error);
    }
}
