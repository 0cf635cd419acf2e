package unnamed;

import android.content.Context;

/** Loads a transition resource (see DimensionUtil.load). */
public final class TransitionLoader {
    private TransitionLoader() {}

    public static TransitionSpec load(int transitionRes, Context context) {
        return DimensionUtil.load(transitionRes, context);
    }
}
