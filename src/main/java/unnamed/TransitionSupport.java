package unnamed;

import android.transition.Transition;

/**
 * The transition kinds fragment transactions can play. FragmentTransaction plays framework
 * transitions, there on every supported API level; no support-library transitions are bundled.
 */
public final class TransitionSupport {
    public static final Class<Transition> platformImpl = Transition.class;
    public static final Class<?> supportImpl = null;

    private TransitionSupport() {}
}
