/*
 * Checks that ProcessMonitor, fed activity callbacks through ListenerRegistry.monitor, schedules
 * an idle task when an activity pauses and cancels and clears it on the next resume. The logger
 * field is replaced by a lambda that collects event codes. The scheduled pool is shut down in
 * finally, so its thread never outlives the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessMonitorTest {
    /** Switching activities (a pause, then a resume) must not leave the background log pending. */
    @Test
    public void resumeAfterPauseCancelsTheIdleLog() {
        ListenerRegistry registry = new ListenerRegistry(RuntimeEnvironment.getApplication());
        ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
        try {
            // The monitor schedules on a listening wrapper around a real pool, so idleTask is a
            // genuine ScheduledFuture that can be cancelled.
            ProcessMonitor monitor = new ProcessMonitor(registry, Futures.listeningDecorator(pool));
            List<Integer> codes = new ArrayList<>();
            monitor.logger = (event, activityName) -> codes.add(event);
            Activity activity = Robolectric.buildActivity(Activity.class).get();

            registry.monitor.onActivityPaused(activity);
            // Captured between the two calls because the resume sets the field to null.
            ScheduledFuture<?> idle = monitor.idleTask;
            registry.monitor.onActivityResumed(activity);

            assertTrue(idle.isCancelled());
            assertNull(monitor.idleTask);
            // Exactly one event, code 4, is logged across the pause and resume; the cancelled idle
            // task adds nothing.
            assertEquals(Arrays.asList(4), codes);
        } finally {
            pool.shutdownNow();
        }
    }
}
