package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The HTTP client of uploads; ProjectApiClient sets its timeouts once, on first use. */
public final class OkHttpClient {
    int readTimeoutMillis;
    int connectTimeoutMillis;
    public final Dispatcher dispatcher = new Dispatcher();

    /** Runs enqueued calls off the caller's thread, several at once. */
    public static final class Dispatcher {
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public final void enqueue(AsyncCall call) {
            executor.execute(call);
        }
    }
}
