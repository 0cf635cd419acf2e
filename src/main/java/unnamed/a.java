package unnamed;

import android.app.Application;

/** The name the app's view models give {@link ApplicationViewModel}. */
public abstract class a extends ApplicationViewModel {
    protected a(Application application) {
        super(application);
    }
}
