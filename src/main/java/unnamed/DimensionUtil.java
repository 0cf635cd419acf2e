/*
 * Turns a transition resource into a PopupTransition. One already of that type comes back as is, a
 * set has its direct children moved into a new one, and any other transition becomes its only
 * child. Duration and interpolator carry over when set, and the three one-line methods below only
 * forward to load.
 */
package unnamed;

import android.content.Context;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;

/** Loads transitions from the app's transition resources. */
public final class DimensionUtil {
    /** The platform level the transitions run on (callers read it to load this class first). */
    public static final int version = android.os.Build.VERSION.SDK_INT;
    public static final int a = version;
    public static final int DEFAULT = version;

    private DimensionUtil() {}

    /** The transition resource, its set's parts played together. */
    public static PopupTransition load(int transitionRes, Context context) {
        Transition inflated = TransitionInflater.from(context).inflateTransition(transitionRes);
        if (inflated instanceof PopupTransition) {
            return (PopupTransition) inflated;
        }
        PopupTransition transition = new PopupTransition();
        // Only the set's immediate children are added; a nested set goes in as a single child.
        if (inflated instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) inflated;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                transition.add(set.getTransitionAt(i));
            }
        } else {
            transition.add(inflated);
        }
        // An unset platform Transition reports a negative duration, so a resource with duration
        // 300 gives 300 while an unset one keeps the new transition's default.
        if (inflated.getDuration() >= 0) {
            transition.setDuration(inflated.getDuration());
        }
        if (inflated.getInterpolator() != null) {
            transition.setInterpolator(inflated.getInterpolator());
        }
        return transition;
    }

    public static PopupTransition a(int transitionRes, Context context) {
        return load(transitionRes, context);
    }

    public static PopupTransition resolve(int transitionRes, Context context) {
        return load(transitionRes, context);
    }

    public static PopupTransition inflate(int transitionRes, Context context) {
        return load(transitionRes, context);
    }
}
