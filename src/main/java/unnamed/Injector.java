package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Sets the injected fields of an activity, service or screen. A screen is injected by the nearest
 * parent screen that holds an injector, else by its activity; activities and services by the
 * application's component.
 */
public final class Injector {
    /** The screen whose child screens this injector serves. */
    final ActivityFragment host;

    public Injector(ActivityFragment host) {
        this.host = host;
    }

    public static void inject(Object target) {
        injectorFor(target).inject(target);
    }

    private static ComponentInjector injectorFor(Object target) {
        if (target instanceof ActivityFragment) {
            ActivityFragment fragment = (ActivityFragment) target;
            for (ActivityFragment parent = fragment.parentFragment; parent != null; parent = parent.parentFragment) {
                if (parent.androidInjector != null) {
                    return parent.androidInjector;
                }
            }
            Activity activity = fragment.getActivity();
            if (activity instanceof BaseActivity && ((BaseActivity) activity).androidInjector != null) {
                return ((BaseActivity) activity).androidInjector;
            }
            return applicationInjector(activity);
        }
        // An activity or a service.
        return applicationInjector((Context) target);
    }

    /** The application, through its component, injects what no screen or activity injector holds. */
    private static ComponentInjector applicationInjector(Context context) {
        return (ComponentInjector) context.getApplicationContext();
    }
}
