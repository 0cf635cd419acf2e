package unnamed;

import android.content.Context;
import android.view.View;

/** Helpers for a screen's views. */
final class ViewUtils {
    private ViewUtils() {}

    /** Shows the screen's loading animation, as its host activity does for a screen it attaches. */
    static void showLoading(View root) {
        Context context = root.getContext();
        if (context instanceof ViewAttachListener) {
            ((ViewAttachListener) context).onViewAttached(root);
        }
    }
}
