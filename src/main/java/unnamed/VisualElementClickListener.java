package unnamed;

import android.util.Log;
import android.view.View;

final class VisualElementClickListener implements View.OnClickListener {
    final VisualElementLogger logger;
    final boolean isRootPage;
    final View.OnClickListener delegate;

    /**
     * @param logger logger for the click actions
     * @param isRootPage flag passed on when looking up the visual element path of the view
     * @param delegate listener that gets the click afterwards
     */
    public VisualElementClickListener(VisualElementLogger logger, boolean isRootPage, View.OnClickListener delegate) {
        this.logger = logger;
        this.isRootPage = isRootPage;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        VisualElementLogger logger = this.logger;
        boolean isRootPage = this.isRootPage;
        try {
            VisualElementPath visualElementPath = AccessibilityHelper.getVisualElementTree(view, isRootPage);
            if (visualElementPath != null){
                // Stored in Bounds as 3, since event codes are logged minus one.
                int action = 4;
                logger.logVisualElements(visualElementPath, action);
            }
        } catch (IllegalStateException e) {
            Log.e(VisualElementLogger.logTag, "Error while logging a VisualElement action", e);
        }
        this.delegate.onClick(view);
    }

}
