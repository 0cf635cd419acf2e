// Stand-in for the visual-element logging library's tracker: interactions go to Log.
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Ties the account menu's views to their visual-element ids and logs interactions with bound views.
 * The log stands in for the Clearcut transport the events would go to.
 */
public class VisualElementTracker implements VisualElementVisitor {
    private static final String TAG = "VisualElements";
    // Weak keys: a view that leaves without unbind does not stay reachable through the tracker.
    private final Map<View, Integer> ids = new WeakHashMap<>();

    @Override
    public void bind(View view, int veId) {
        ids.put(view, veId);
    }

    @Override
    public void unbind(View view) {
        ids.remove(view);
    }

    /** The id the view is bound to, or null. */
    protected final Integer boundId(View view) {
        return ids.get(view);
    }

    /** Interactions with views that are not bound are not logged. */
    public void logInteraction(Object interaction, View view) {
        Integer veId = boundId(view);
        if (veId != null) {
            Log.i(TAG, interaction + " on visual element " + veId);
        }
    }
}
