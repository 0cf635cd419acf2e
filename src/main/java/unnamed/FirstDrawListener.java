/*
 * Marks the first frame drawn for a resumed activity's content view. onDraw claims the view once,
 * defers its own detachment to the next global layout, and posts a first-draw StartupMarkerTask to
 * the front of the main queue. That task calls recordFirstDrawEnd on the main thread, which stamps
 * the shared timestamps once and stops lifecycle tracking.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    final StartupActivityCallbacks tracker;
    /**
     * Holds the content view until the first onDraw claims it; getAndSet to null makes later calls
     * return early, so each listener queues one layout hook and one marker task at most.
     */
    private final AtomicReference<View> viewRef;

    private FirstDrawListener(StartupActivityCallbacks startupActivityCallbacks, View view) {
        this.tracker = startupActivityCallbacks;
        this.viewRef = new AtomicReference<>(view);
    }

    @Override
    public void onDraw() {
        View view = this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        try {
            // The platform rejects removing a draw listener from inside onDraw, so removal waits
            // for the next global layout, where the layout listener also removes itself.
            view.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewTreeObserver observer = view.getViewTreeObserver();
                            observer.removeOnDrawListener(FirstDrawListener.this);
                            observer.removeOnGlobalLayoutListener(this);
                        }
                    });
            // The null marker selects StartupMarkerTask's first-draw mode; posting at the front
            // lets it run before messages already queued.
            ImageUtils.getMainHandler().postAtFrontOfQueue(new StartupMarkerTask(this.tracker, null));
        } catch (RuntimeException e) {
        }
    }

    /**
     * Only the first call records a time, since firstDrawTime stays 0 until then; later calls from
     * other listeners do nothing.
     */
    static final void recordFirstDrawEnd(StartupActivityCallbacks startupActivityCallbacks) {
        ImageUtils.ensureMainThread();
        if (startupActivityCallbacks.state.firstDrawTime == 0) {
            startupActivityCallbacks.state.firstDrawTime = SystemClock.elapsedRealtime();
            startupActivityCallbacks.state.flags.firstDrawSet = true;
            long firstDrawTime = startupActivityCallbacks.state.firstDrawTime;
            if (Build.VERSION.SDK_INT >= 29) {
                // Trace.setCounter needs API 29. The counter rises to the milliseconds since
                // process start and drops back to 0: a start at 1000 ms and a draw at 1850 ms give
                // a spike of 850.
                Trace.setCounter("Primes-ttfdd-end-and-length-ms", firstDrawTime - android.os.Process.getStartElapsedRealtime());
                Trace.setCounter("Primes-ttfdd-end-and-length-ms", 0L);
            }
            // After this, newly resumed activities get no draw listeners.
            startupActivityCallbacks.application.unregisterActivityLifecycleCallbacks(startupActivityCallbacks);
        }
    }

    /**
     * The mapper argument is not read.
     */
    public FirstDrawListener(StartupActivityCallbacks startupActivityCallbacks, View view, MetricCodeMapper metricCodeMapper) {
        this(startupActivityCallbacks, view);
    }
}
