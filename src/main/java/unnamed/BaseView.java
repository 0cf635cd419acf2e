package unnamed;

import android.content.Context;

/** The base of the app's screens: the app's injector sets their fields as they attach. */
public class BaseView extends ActivityFragment {
    @Override
    public void onAttach(Context context) {
        // Injected first, so subclasses find their fields set once super.onAttach returns.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }
}
