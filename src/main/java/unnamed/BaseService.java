package unnamed;

import android.app.Service;

/**
 * Base of the app's services: injects the service's fields when it is created, as BaseActivity
 * does for activities. Binding, start commands and the foreground notification are Service's own.
 */
public abstract class BaseService extends Service {
    @Override
    public void onCreate() {
        // Before the subclass's onCreate body, which reads injected fields (uploadFactory).
        Injector.inject(this);
        super.onCreate();
    }
}
