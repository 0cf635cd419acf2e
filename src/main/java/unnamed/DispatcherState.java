package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.os.UserManager;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Gates a MetricDispatcher: it reaches phase 3 (ready) once its executor has run the set-up task,
 * sends only while the user is unlocked and profiling is not disabled, and keeps to the rate limit.
 */
public final class DispatcherState {
    public static final Object LOCK = new Object();
    static final int CREATED = 1;
    static final int READY = 3;

    public volatile int phase = CREATED;
    public final ReadinessChecker readinessChecker;
    public final Throttle throttle;

    public DispatcherState(Context context, Executor executor, MetricSettings settings,
            Provider2<?> configuration, Provider<ModuleInfo> moduleInfoProvider) {
        this.readinessChecker = new ReadinessChecker(context, configuration, moduleInfoProvider.get());
        this.throttle = new Throttle(settings.maxEventsPerSecond);
        executor.execute(() -> {
            synchronized (LOCK) {
                phase = READY;
            }
        });
    }

    public static final class ReadinessChecker {
        private final Context context;
        private final Provider2<?> configuration;
        public final ModuleInfo moduleInfo;

        ReadinessChecker(Context context, Provider2<?> configuration, ModuleInfo moduleInfo) {
            this.context = context;
            this.configuration = configuration;
            this.moduleInfo = moduleInfo;
        }

        /** Metrics can't be stored or sent before the user unlocks the device after boot. */
        public final boolean isReady() {
            UserManager users = context.getSystemService(UserManager.class);
            return users == null || users.isUserUnlocked();
        }

        /** The metric's configuration, of whichever kind, must not disable it. */
        public final boolean isAllowed() {
            Object config = configuration.get();
            int enablement = config instanceof Configuration ? ((Configuration) config).getEnablement()
                    : config instanceof ProfilingConfiguration ? ((ProfilingConfiguration) config).getEnablement()
                    : Enablement.DEFAULT;
            return enablement != Enablement.DISABLED;
        }
    }

    /** Counts the dispatches of the last second. */
    public static final class Throttle {
        private final int maxPerSecond;
        private final ArrayDeque<Long> sent = new ArrayDeque<>();

        Throttle(int maxPerSecond) {
            this.maxPerSecond = maxPerSecond;
        }

        public final synchronized boolean isThrottled() {
            dropOld(SystemClock.elapsedRealtime());
            return sent.size() >= maxPerSecond;
        }

        public final synchronized void record() {
            long now = SystemClock.elapsedRealtime();
            dropOld(now);
            sent.addLast(now);
        }

        private void dropOld(long now) {
            while (!sent.isEmpty() && now - sent.peekFirst() >= 1000) {
                sent.removeFirst();
            }
        }
    }
}
