package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Builds a OneGoogle client from the application context and the executor its calls run on. */
public final class ClientBuilder {
    private Context context;
    public ExecutorService executorService;

    /** A client: its context and executor, fixed when built. */
    public static final class Client {
        public final Context context;
        public final ExecutorService executorService;

        Client(Context context, ExecutorService executorService) {
            this.context = context;
            this.executorService = executorService;
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Client build() {
        return new Client(context, executorService);
    }
}
