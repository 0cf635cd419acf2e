/*
 * Lazily builds a SignInController from a scheduled executor and a context. Each get call makes a
 * new ContextHelper and a new controller, so repeated calls never share one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

final class SignInControllerFactory implements LazyValue {
    private final ScheduledExecutorService executor;
    private final Context context;

    @Override
    public final Object get() {
        ScheduledExecutorService scheduledExecutorService = this.executor;
        Context context = this.context;
        ContextHelper contextHelper = new ContextHelper(context);
        // The context is passed as the Application only when it is one; an activity or other
        // context passes null instead.
        Application application = (context instanceof Application) ? (Application) context : null;

        return new SignInController(scheduledExecutorService, contextHelper, application);
    }

    public SignInControllerFactory(ScheduledExecutorService scheduledExecutorService, Context context) {
        this.executor = scheduledExecutorService;
        this.context = context;
    }
}
