package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/** Makes and shows message bars (see SnackbarHandle for the durations), and slide animators. */
public final class MotionAnimators {
    private MotionAnimators() {}

    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(view, text, duration);
    }

    public static MessageBar make(View view, int textRes, int duration) {
        return make(view, view.getResources().getText(textRes), duration);
    }

    public static SnackbarWrapper makeSnackbar(View view, CharSequence text, int duration) {
        return new SnackbarWrapper(view, text, duration);
    }

    public static void showSnackbar(View view, int textRes, int duration) {
        make(view, textRes, duration).show();
    }

    /**
     * Moves the view's translation from start to end for a transition, or returns null when they
     * are equal. The view's laid-out screen position is viewPosX, viewPosY. If an interrupted slide
     * left the view elsewhere (kept in a tag on the captured view), it starts from there; when the
     * transition ends the view gets its own translation back.
     */
    public static ObjectAnimator createMotionAnimator(View view, aib values, int viewPosX, int viewPosY,
            float startX, float startY, float endX, float endY, TimeInterpolator interpolator,
            Transition2 transition) {
        float terminalX = view.getTranslationX();
        float terminalY = view.getTranslationY();
        int[] interrupted = (int[]) values.b.getTag(R.id.translation_saved_position);
        if (interrupted != null) {
            startX = interrupted[0] - viewPosX + terminalX;
            startY = interrupted[1] - viewPosY + terminalY;
        }
        int startPosX = viewPosX + Math.round(startX - terminalX);
        int startPosY = viewPosY + Math.round(startY - terminalY);
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        TranslationResetListener listener =
                new TranslationResetListener(view, values.b, startPosX, startPosY, terminalX, terminalY);
        transition.addListener(listener);
        animator.addListener(listener);
        animator.addPauseListener(listener);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
