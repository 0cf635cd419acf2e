/*
 * Static helpers that read or replace the title and subtitle in a HostActivity's action bar, and
 * that set its icon or an AppBarLayout's expanded state. setTitle and setTitleAndSubtitle get the
 * activity from an ActivityFragment and pass it to updateActionBar. updateActionBar writes through
 * a custom ActionBarTitleView when one is installed, and otherwise through the ActionBarWrapper's
 * own title and subtitle. getActionBarTitle reads in the same order, so it finds a title written
 * by either path. Each title setter returns the title that was shown before the change.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class ActionBarTitleHelper {
    private static final String TAG = ActionBarTitleHelper.class.getSimpleName();

    /**
     * Passing null as the subtitle makes updateActionBar show the title alone. The custom view
     * drops to its title-only layout, and the wrapper's subtitle is set to null.
     */
    public static CharSequence setTitle(final ActivityFragment activityFragment, final CharSequence charSequence) {
        return setTitleAndSubtitle(activityFragment, charSequence, null);
    }

    /**
     * activityFragment must not be null. Returns the title shown before, or null when the activity
     * is not a HostActivity or has no action bar.
     */
    public static CharSequence setTitleAndSubtitle(final ActivityFragment activityFragment, final CharSequence charSequence, final CharSequence charSequence2) {
        final HostActivity activity = activityFragment.getActivity();
        // instanceof also rejects a null activity, so a detached fragment ends in the error log
        // and a null result.
        if (activity instanceof HostActivity) {
            return updateActionBar((HostActivity)activity, charSequence, charSequence2);
        }
        Log.e(ActionBarTitleHelper.TAG, "Could not update the action bar. The activity was null or incompatible.");
        return null;
    }

    public static CharSequence updateActionBar(final HostActivity hostActivity2, CharSequence title, final CharSequence subtitle) {
        // A null title becomes an empty string, because setTexts throws on a null text.
        if (title == null) {
            title = "";
        }
        CharSequence g = null;
        if (hostActivity2 != null) {
            final ActionBarWrapper h = hostActivity2.getActionBarWrapper();
            if (h != null) {
                final View f = h.getCustomView();
                if (f instanceof ActionBarTitleView) {
                    final ActionBarTitleView actionBarTitleView = (ActionBarTitleView)f;
                    // The previous title comes from the view's title field, which this method
                    // writes, not from the text shown on screen.
                    g = actionBarTitleView.title;
                    actionBarTitleView.title = title;
                    // Null and empty subtitles both go down as null, which is what makes setTexts
                    // switch to the title-only layout.
                    if (TextUtils.isEmpty(subtitle)) {
                        actionBarTitleView.setTexts(title, null);
                    }
                    else {
                        actionBarTitleView.setTexts(title, subtitle);
                    }
                }
                else {
                    g = h.getTitle();
                    h.setTitle(title);
                    h.setSubtitle(subtitle);
                }
            }
        }
        // This is null when hostActivity2 or its wrapper is missing, and in that case nothing was
        // changed.
        return g;
    }

    public static CharSequence getActionBarTitle(final ActivityFragment activityFragment) {
        final HostActivity activity = activityFragment.getActivity();
        if (activity instanceof HostActivity) {
            final ActionBarWrapper h = ((HostActivity)activity).getActionBarWrapper();
            if (h != null) {
                final View f = h.getCustomView();
                if (f instanceof ActionBarTitleView) {
                    return ((ActionBarTitleView)f).title;
                }
                return h.getTitle();
            }
        }
        Log.e(ActionBarTitleHelper.TAG, "Could not get the action bar title. The activity was null or incompatible.");
        return null;
    }

    public static void setActionBarIcon(final HostActivity hostActivity2, final Drawable drawable) {
        // Throws NullPointerException at once for a null activity.
        hostActivity2.getClass();
        final ActionBarWrapper h = hostActivity2.getActionBarWrapper();
        if (h != null) {
            h.setIcon(drawable);
        }
    }

    /**
     * A null layout is ignored. b is the expanded state and b2 is whether to animate, in the order
     * AppBarLayout.setExpanded takes them.
     */
    public static void setAppBarExpanded(final AppBarLayout appBarLayout, final boolean b, final boolean b2) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(b, b2);
        }
    }
}
