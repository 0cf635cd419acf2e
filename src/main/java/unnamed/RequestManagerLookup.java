package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the image request manager for a view's activity or fragment. One manager serves the whole
 * application (see ComponentProvider), so every lifecycle gets that same manager.
 */
public final class RequestManagerLookup {
    /** Scratch maps from fragment views to their fragments, filled and cleared by the caller. */
    public final Map<View, ActivityFragment> viewToSupportFragment = new HashMap<>();
    public final Map<View, Fragment> viewToFragment = new HashMap<>();
    public final RequestManagerLookup activityRegistrar = this;
    private final ImageLoader manager;

    RequestManagerLookup(ImageLoader manager) {
        this.manager = manager;
    }

    /** The activity a context belongs to, unwrapping context wrappers; null if none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Maps the view of each fragment, and of their children, to its fragment. */
    public static void collectSupportFragments(
            Collection<ActivityFragment> fragments, Map<View, ActivityFragment> result) {
        for (ActivityFragment fragment : fragments) {
            if (fragment != null && fragment.view != null) {
                result.put(fragment.view, fragment);
                collectSupportFragments(fragment.getChildFragmentManager().getFragments(), result);
            }
        }
    }

    public void collectFragments(FragmentManager fragmentManager, Map<View, Fragment> result) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                collectFragments(fragment.getChildFragmentManager(), result);
            }
        }
    }

    /** Makes sure the activity's application has its manager before a fragment's first load. */
    public void register(Activity activity) {
        ComponentProvider.fromContext(activity);
    }

    public ImageLoader forContext(Context context) {
        return manager;
    }

    public ImageLoader forActivity(Activity activity) {
        return manager;
    }

    public ImageLoader forFragmentActivity(FragmentHostActivity activity) {
        return manager;
    }

    public ImageLoader forSupportFragment(ActivityFragment fragment) {
        return manager;
    }

    public ImageLoader forFragment(Activity activity, FragmentManager childFragmentManager,
            Fragment fragment, boolean visible) {
        return manager;
    }
}
