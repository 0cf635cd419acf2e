package unnamed;

import android.view.View;

/** The view animation entry point under the name UrlActionHandler uses. */
public final class ViewAnimations {
    private ViewAnimations() {}

    public static ViewAnimation animate(View view) {
        return AccessibilityCompat.animate(view);
    }
}
