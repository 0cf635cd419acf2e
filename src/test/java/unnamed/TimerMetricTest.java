/*
 * Wires a MetricDispatcher whose only transmitter appends to a list, runs every executor inline,
 * and checks that a timer taken from TimerMetricRecorder and recorded after 250 ms of simulated
 * time arrives as one event carrying that duration and its tag name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** A timer started and stopped through the timer service reaches the transmitter with its duration. */
@RunWith(RobolectricTestRunner.class)
public final class TimerMetricTest {
    @Test
    public void timerRecordsDurationBetweenStartAndStop() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs each task on the calling thread before execute returns, so any work passed to it is
        // done before the assertions run.
        Executor direct = Runnable::run;
        List<MetricEvent> sent = new ArrayList<>();
        // Each event handed to this transmitter is appended to sent, the list the assertions read.
        Transmitter transmitter = sent::add;
        Provider noExtension = new OptionalProviderFactory(new InstanceProvider<>(AbsentOptional.INSTANCE));
        AppEnvironment environment = new AppEnvironment(app, AbsentOptional.INSTANCE, null);
        MetricDispatcher dispatcher = new MetricDispatcher(
                new MetricTransmitters(() -> Collections.singleton(transmitter)), () -> environment, new FlagsConfig(),
                new DispatcherSettings(new ApplicationModule_ProvideContextFactory(new ApplicationModule(app)),
                        () -> direct, () -> new MetricSettings(10)),
                noExtension, new MetricRegistry(new HashMap<>()), direct, () -> null, () -> ModuleInfo.DEFAULT_INSTANCE);
        TimerConfigurationsBuilder config = new TimerConfigurationsBuilder(null);
        config.setEnabled(true);
        TimerMetricRecorder timers = new TimerMetricRecorder(dispatcher, () -> () -> true, config::build, direct);

        TimerMetric timer = timers.getMetric();
        // Moves Robolectric's simulated clock forward without sleeping, so the expected 250 ms
        // does not depend on real time.
        ShadowSystemClock.advanceBy(250, TimeUnit.MILLISECONDS);
        timers.recordMetric(timer, Tag.of("open_project"));

        // One event means taking the timer sent nothing and recording it sent exactly once.
        assertEquals(1, sent.size());
        assertEquals(250, sent.get(0).durationMs);
        assertEquals("open_project", sent.get(0).customEventName);
    }
}
