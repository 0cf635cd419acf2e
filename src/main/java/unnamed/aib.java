package unnamed;

import android.transition.TransitionValues;
import android.view.View;
import java.util.Map;

/** The values a transition captured for one view: the map {@code a} and the view {@code b}. */
public final class aib {
    public final Map<String, Object> a;
    public final View b;
    final TransitionValues source;

    private aib(TransitionValues source) {
        this.source = source;
        this.a = source.values;
        this.b = source.view;
    }

    static aib wrap(TransitionValues values) {
        return values == null ? null : new aib(values);
    }

    static TransitionValues unwrap(aib values) {
        return values == null ? null : values.source;
    }
}
