/*
 * Reads the last report time from preferences and returns at once unless the interval has passed
 * and dispatch is allowed. Otherwise it stores the new time, sizes the data and cache directories,
 * and sends a metric event through the metric service.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Measures the app's data and cache directories and dispatches them as a storage metric, at most
 * once per REPORT_INTERVAL_MS (the last report time is kept in preferences).
 */
final class StorageStartTask implements AsyncCallable<Void> {
    private static final String LAST_REPORT = "primes.storage.last_report";
    private final StorageMetricService service;

    StorageStartTask(StorageMetricService service) {
        this.service = service;
    }

    @Override
    public final ListenableFuture<Void> call() {
        Application app = service.application;
        // Mode 0 is the private mode. A missing LAST_REPORT reads as 0, so on the first run the
        // gap equals the whole current time.
        SharedPreferences prefs = app.getSharedPreferences("primes", 0);
        long now = System.currentTimeMillis();
        // When dispatch isn't allowed, no time is stored, so the next call checks again. A clock
        // set back makes the gap negative and skips runs until it catches up.
        if (now - prefs.getLong(LAST_REPORT, 0) < StorageMetricService.REPORT_INTERVAL_MS
                || !service.metricService.isDispatchAllowed()) {
            return ImmediateVoidFuture.VOID;
        }
        // Stored before measuring, so a run that fails while sizing still waits out the interval.
        prefs.edit().putLong(LAST_REPORT, now).apply();
        MessageBuilder builder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
        MetricEvent event = (MetricEvent) builder.instance;
        // Integer division truncates, so 1536 bytes becomes 1 KB.
        event.dataSizeKb = service.dirStatsSource.sizeOf(app.getDataDir()) / 1024;
        event.cacheSizeKb = service.dirStatsSource.sizeOf(app.getCacheDir()) / 1024;
        LogRequestBuilder request = LogRequest.newBuilder();
        request.setMetric((MetricEvent) builder.build());
        return service.metricService.dispatch(request.build());
    }
}
