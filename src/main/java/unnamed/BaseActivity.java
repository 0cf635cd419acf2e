package unnamed;

import android.os.Bundle;

/** The app's activity base: the app's injector sets its fields before anything else runs. */
public class BaseActivity extends HostActivity {
    /** Injects the fragments this activity hosts; set by the activity's own injector. */
    public DispatchingInjector<Object> androidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Injector.inject(this);
        super.onCreate(savedInstanceState);
    }
}
