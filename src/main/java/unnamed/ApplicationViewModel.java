package unnamed;

import android.app.Application;

/** A view model that holds the application, for work that must not hold an activity. */
public abstract class ApplicationViewModel extends ac {
    public final Application application;

    protected ApplicationViewModel(Application application) {
        this.application = application;
    }
}
