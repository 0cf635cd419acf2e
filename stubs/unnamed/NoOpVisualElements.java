// Stand-in for the visual-element logging library's tracker that logs nothing.
package unnamed;

import android.view.View;

/** Binds visual elements but logs no interactions: for menus without a visual-elements logger. */
public final class NoOpVisualElements extends VisualElementTracker {
    @Override
    public final void logInteraction(Object interaction, View view) {
    }
}
