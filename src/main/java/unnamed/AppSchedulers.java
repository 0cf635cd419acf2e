package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The schedulers DeferredResult runs on: io for blocking calls, a pool sized to the cores for the
 * default, and the main thread, which posts to the main Looper.
 */
public class AppSchedulers {
    private static final ExecutorService IO = Executors.newCachedThreadPool(daemon("io"));
    private static final ExecutorService COMPUTATION =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), daemon("computation"));
    /** Runs the timers of timeout and delay; the timed work itself moves on at once. */
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(daemon("timer"));
    private static Executor mainThread;

    protected AppSchedulers() {}

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, "rx-" + name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public static Executor io() {
        return IO;
    }

    public static Executor background() {
        return IO;
    }

    public static Executor defaultScheduler() {
        return COMPUTATION;
    }

    public static synchronized Executor mainThread() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }
}
