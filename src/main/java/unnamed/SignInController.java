package unnamed;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The sign-in flow's controller: its work runs on the scheduled executor, and it reaches the app
 * through the context helper and, when the context was the Application, through that.
 */
final class SignInController {
    public final ScheduledExecutorService executor;
    public final ContextHelper contextHelper;
    /** Null when the controller was made from a context that is not the Application. */
    public final Application application;

    SignInController(ScheduledExecutorService executor, ContextHelper contextHelper, Application application) {
        this.executor = executor;
        this.contextHelper = contextHelper;
        this.application = application;
    }
}
