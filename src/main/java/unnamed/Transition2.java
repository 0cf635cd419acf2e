package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

/**
 * A framework transition whose subclasses capture and animate through {@link aib} values and take
 * {@link unnamed.TransitionListener}s (the name alone means the framework's here).
 */
public abstract class Transition2 extends Transition {
    /** Overrides the epicenter when set. */
    protected ahn epicenterCallback;
    private Map<unnamed.TransitionListener, Transition.TransitionListener> listeners = new HashMap<>();

    public Transition2() {}

    public Transition2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void captureStartValues(aib values);

    public abstract void captureEndValues(aib values);

    public Animator createAnimator(ViewGroup sceneRoot, aib startValues, aib endValues) {
        return null;
    }

    @Override
    public final void captureStartValues(TransitionValues values) {
        captureStartValues(aib.wrap(values));
    }

    @Override
    public final void captureEndValues(TransitionValues values) {
        captureEndValues(aib.wrap(values));
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
            TransitionValues endValues) {
        return createAnimator(sceneRoot, aib.wrap(startValues), aib.wrap(endValues));
    }

    @Override
    public Rect getEpicenter() {
        return epicenterCallback != null ? epicenterCallback.onGetEpicenter(this) : super.getEpicenter();
    }

    @Override
    public Transition2 clone() {
        Transition2 copy = (Transition2) super.clone();
        copy.listeners = new HashMap<>(listeners);
        return copy;
    }

    public void addListener(unnamed.TransitionListener listener) {
        Transition.TransitionListener adapter = new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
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

    public void removeListener(unnamed.TransitionListener listener) {
        Transition.TransitionListener adapter = listeners.remove(listener);
        if (adapter != null) {
            super.removeListener(adapter);
        }
    }
}
