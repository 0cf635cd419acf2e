/*
 * Static pass-throughs to platform View methods, most of them a single call. The four
 * insets-listener setters each install a platform listener that wraps the incoming insets in the
 * given listener's own type (WindowInsets, InsetsSnapshot or InsetsCompat), calls that listener,
 * and returns the insets field of its result to the platform. setDelegate is a second name for
 * setAccessibilityDelegate.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers: accessibility, insets listeners, transitions, elevation, padding, animation. */
public final class AccessibilityCompat {
    private AccessibilityCompat() {}

    public static void setAccessibilityDelegate(View view, AccessibilityDelegate2 delegate) {
        view.setAccessibilityDelegate(delegate);
    }

    public static void setDelegate(View view, AccessibilityDelegate2 delegate) {
        setAccessibilityDelegate(view, delegate);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // The listener must not return null, because its result's insets field is read here. A
        // view holds only one such listener, so a later call to any of these setters replaces it.
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsets(insets)).insets);
    }

    public static void setOnApplyWindowInsetsListener(View view, ApplyInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)).insets);
    }

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyInsets(v, new InsetsCompat(insets)).insets);
    }

    public static void setWindowInsetsListener(View view, WindowInsetsHandler listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyInsets(v, new InsetsSnapshot(insets)).insets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    /**
     * The id will not clash with ids from resources, which makes it usable with setId on views
     * built in code.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * start and end follow the layout direction: in a right-to-left layout, start is the right
     * edge.
     */
    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Alpha runs from 0, fully transparent, to 1, fully opaque.
     */
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /**
     * Every call makes a new ViewAnimation around the view; none is cached.
     */
    public static ViewAnimation animate(View view) {
        return new ViewAnimation(view);
    }

    /** Sets the listener of the view's property animation; null removes it. */
    public static void setViewListener(View view, ViewAnimationListener listener) {
        animate(view).setListener(listener);
    }
}
