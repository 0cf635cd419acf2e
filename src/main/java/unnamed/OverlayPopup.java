/*
 * Keeps its own target list and a map from app listeners to the framework listener adapters made
 * for them. addTarget records views only in that list, which isTarget reads. addListener wraps
 * each app listener and registers the wrapper with Transition, and removeListener uses the map to
 * find and unregister that same wrapper. clone copies both, so changes to a clone do not reach the
 * original.
 */
package unnamed;

import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the app's transitions: the views it animates (all when targets is empty) and its
 * listeners, told with the transition as a {@link Transition2}.
 */
public abstract class OverlayPopup extends Transition {
    public ArrayList<View> targets = new ArrayList<>();
    private Map<unnamed.TransitionListener, Transition.TransitionListener> listeners = new HashMap<>();

    public OverlayPopup() {}

    public OverlayPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list with the view added (add) or removed. */
    public static ArrayList<View> updateTargets(ArrayList<View> list, View view, boolean add) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Removing first keeps the view in the list at most once: adding a to [a, b] gives [b, a].
        list.remove(view);
        if (add) {
            list.add(view);
        }
        return list;
    }

    @Override
    public Transition addTarget(View target) {
        // Transition's own addTarget is not called, so the view is recorded only in this list.
        targets = updateTargets(targets, target, true);
        return this;
    }

    final boolean isTarget(View view) {
        // A null list counts as empty, so every view is a target.
        return targets == null || targets.isEmpty() || targets.contains(view);
    }

    @Override
    public OverlayPopup clone() {
        OverlayPopup copy = (OverlayPopup) super.clone();
        copy.targets = targets == null ? null : new ArrayList<>(targets);
        copy.listeners = new HashMap<>(listeners);
        return copy;
    }

    public void addListener(unnamed.TransitionListener listener) {
        Transition.TransitionListener adapter = new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // The cast holds only when the running transition is a Transition2; cancel, pause
                // and resume pass no transition.
                listener.onTransitionStart((Transition2) transition);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                listener.onTransitionEnd((Transition2) transition);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                listener.onTransitionCancel();
            }

            @Override
            public void onTransitionPause(Transition transition) {
                listener.onTransitionPause();
            }

            @Override
            public void onTransitionResume(Transition transition) {
                listener.onTransitionResume();
            }
        };
        listeners.put(listener, adapter);
        super.addListener(adapter);
    }

    public void addTransitionListener(unnamed.TransitionListener listener) {
        addListener(listener);
    }

    public void removeListener(unnamed.TransitionListener listener) {
        // For a listener that was never added, no adapter is found and nothing is removed.
        Transition.TransitionListener adapter = listeners.remove(listener);
        if (adapter != null) {
            super.removeListener(adapter);
        }
    }
}
