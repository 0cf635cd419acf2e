package unnamed;

import android.util.Log;

/** Logs the failure of a future nobody else waits on. */
public final class LoggingFutureCallback implements FutureCallback<Object> {
    public static final LoggingFutureCallback INSTANCE = new LoggingFutureCallback();

    private LoggingFutureCallback() {}

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(Throwable error) {
        Log.e("PrimesExecutors", "Background task failed", error);
    }
}
