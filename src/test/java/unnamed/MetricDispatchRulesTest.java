/*
 * Builds a DispatcherState from a stub configuration whose enablement varies per test, an executor
 * that runs tasks on the calling thread, and a MetricSettings per-second limit. Its readiness
 * checker and throttle are then examined directly. Because Runnable::run executes each task
 * inline, anything the state hands to the executor has already run when the constructor returns.
 * The throttle test advances Robolectric's clock by hand to reach the one-second window edge
 * exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The gates a metric passes before it is dispatched. */
@RunWith(RobolectricTestRunner.class)
public final class MetricDispatchRulesTest {
    /**
     * Priority is fixed at 0; only enablement and the per-second limit change between tests.
     */
    private static DispatcherState state(int maxPerSecond, int enablement) {
        ProfilingConfiguration config = new ProfilingConfiguration() {
            @Override
            public int getEnablement() {
                return enablement;
            }

            @Override
            public int getPriority() {
                return 0;
            }
        };
        return new DispatcherState(RuntimeEnvironment.getApplication(), Runnable::run, new MetricSettings(maxPerSecond),
                () -> config, () -> ModuleInfo.DEFAULT_INSTANCE);
    }

    @Test
    public void readyOnceSetUpRanAndAllowedUnlessDisabled() {
        DispatcherState state = state(10, Enablement.DEFAULT);
        assertEquals(DispatcherState.READY, state.phase);
        assertTrue(state.readinessChecker.isReady());
        assertTrue(state.readinessChecker.isAllowed());
        // The same limit with DISABLED denies dispatch, while DEFAULT above allows it.
        assertFalse(state(10, Enablement.DISABLED).readinessChecker.isAllowed());
    }

    @Test
    public void throttleHoldsBackPastTheRateUntilASecondHasPassed() {
        DispatcherState.Throttle throttle = state(2, Enablement.ENABLED).throttle;
        throttle.record();
        // With a limit of 2, one recorded metric stays under the rate; the second one reaches it,
        // and throttling starts.
        assertFalse(throttle.isThrottled());
        throttle.record();
        assertTrue(throttle.isThrottled());
        // Robolectric's clock moves only when advanced, so the window edge is exact: at 999 ms the
        // records still count, and at 1000 ms they drop out.
        ShadowSystemClock.advanceBy(999, TimeUnit.MILLISECONDS);
        assertTrue(throttle.isThrottled());
        ShadowSystemClock.advanceBy(1, TimeUnit.MILLISECONDS);
        assertFalse(throttle.isThrottled());
    }
}
