/*
 * Holds the pair of page-transition animations that PrototypeImageTarget reads from a
 * PrototypeView. Its helpers attach a SwapAnimationListener to an animation and blank a set of
 * image views.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;

public final class PrototypeAnimations {
    public Animation firstAnimation;
    public Animation secondAnimation;

    public static void attachListener(ScrollView scrollView, Animation animation, boolean bringToFrontOnStart, ImageView... views) {
        animation.setAnimationListener(new SwapAnimationListener(bringToFrontOnStart, scrollView, views));
    }

    public static void clearImages(ImageView... views) {
        // Sets each view's drawable to null in order; an empty array returns at once.
        int i = 0;
        while (true) {
            ImageView[] array = views;
            if (i < array.length) {
                array[i].setImageDrawable(null);
                i++;
            } else {
                return;
            }
        }
    }
}
