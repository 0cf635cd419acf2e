/*
 * Listens to an Animator and a Transition2 that move a view by translation. It carries the view's
 * position across cancellations through a view tag. The constructor records the offset between the
 * given position and the current translation, and takes ownership of any position array saved in
 * the tag. On cancel the current position is written back into that tag, so a later listener can
 * pick it up. Pause jumps the view to its end translation and resume puts back the live values.
 * Transition end applies the end translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TranslationResetListener extends AnimatorListenerAdapter implements TransitionListener
{
    private final View movedView;
    private final View tagView;
    private final int offsetX;
    private final int offsetY;
    private final float endTranslationX;
    private final float endTranslationY;
    private int savedPosition[];
    private float pausedTranslationX;
    private float pausedTranslationY;

    public TranslationResetListener(View view, View view1, int i, int j, float f, float f1)
    {
        movedView = view;
        tagView = view1;
        // offsetX plus the current translation reproduces i: with i = 100 and translation 20 the
        // offset is 80, so a later translation of 50 is saved as 130.
        offsetX = i - Math.round(view.getTranslationX());
        offsetY = j - Math.round(view.getTranslationY());
        endTranslationX = f;
        endTranslationY = f1;
        // The saved array is removed from the tag so that no other listener picks it up; this
        // listener reuses it when cancelled.
        savedPosition = (int[])view1.getTag(R.id.translation_saved_position);
        if(savedPosition != null)
            view1.setTag(R.id.translation_saved_position, null);
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        // Allocates only when the constructor found no saved array.
        if(savedPosition == null)
            savedPosition = new int[2];
        savedPosition[0] = Math.round(offsetX + movedView.getTranslationX());
        savedPosition[1] = Math.round(offsetY + movedView.getTranslationY());
        tagView.setTag(R.id.translation_saved_position, savedPosition);
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
    }

    /**
     * While paused the view shows its end translation; the live values are kept for resume.
     */
    @Override
    public final void onAnimationPause(Animator animator)
    {
        pausedTranslationX = movedView.getTranslationX();
        pausedTranslationY = movedView.getTranslationY();
        movedView.setTranslationX(endTranslationX);
        movedView.setTranslationY(endTranslationY);
    }

    @Override
    public final void onAnimationResume(Animator animator)
    {
        movedView.setTranslationX(pausedTranslationX);
        movedView.setTranslationY(pausedTranslationY);
    }

    @Override
    public final void onTransitionCancel()
    {
    }

    /**
     * Leaves the view at its final translation when the transition finishes.
     */
    @Override
    public final void onTransitionEnd(Transition2 transition2)
    {
        movedView.setTranslationX(endTranslationX);
        movedView.setTranslationY(endTranslationY);
    }

    @Override
    public final void onTransitionPause()
    {
    }

    @Override
    public final void onTransitionResume()
    {
    }

    @Override
    public final void onTransitionStart(Transition2 transition2)
    {
    }
}
