/*
 * Drives FadeAndLimitedSlide by hand inside a 400 by 400 root. A view captured as invisible and
 * then visible makes createAnimator return an animator and set the view's starting translation to
 * -100, a quarter of the root's width. A view that is visible at both captures gives no animator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.animation.Animator;
import android.content.Context;
import android.transition.TransitionValues;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.apps.improv.transition.FadeAndLimitedSlide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's fade-and-slide transition moves appearing views in from the start edge. */
@RunWith(RobolectricTestRunner.class)
public class SlideTransitionTest {

    @Test
    public void appearingViewSlidesInFromAQuarterOfTheRootAway() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View view = new View(context);
        root.addView(view, 100, 100);
        // Layout gives the root the 400-pixel width that the slide distance is derived from.
        root.layout(0, 0, 400, 400);
        FadeAndLimitedSlide transition = new FadeAndLimitedSlide();

        // The start and end values differ only in visibility, which makes the view count as
        // appearing.
        view.setVisibility(View.INVISIBLE);
        TransitionValues start = new TransitionValues(view);
        transition.captureStartValues(start);
        view.setVisibility(View.VISIBLE);
        TransitionValues end = new TransitionValues(view);
        transition.captureEndValues(end);

        Animator animator = transition.createAnimator(root, start, end);
        assertNotNull(animator);
        // 400 / 4 = 100, negative so that the view starts to the left of its resting place.
        assertEquals(-100f, view.getTranslationX(), 0.01f);

        // A view that stays visible is left alone.
        TransitionValues again = new TransitionValues(view);
        transition.captureStartValues(again);
        // Both captures see a visible view, so there is nothing to animate and null comes back.
        assertNull(transition.createAnimator(root, again, end));
    }
}
