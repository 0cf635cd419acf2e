/*
 * Fluent wrapper over a view's ViewPropertyAnimator: each setter forwards to the animator and
 * returns this for chaining, and setListener adapts the platform animator callbacks into
 * ViewAnimationListener calls that receive the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** A view's property animation, set up step by step; it runs once set up, or on start(). */
public final class ViewAnimation {
    private final View view;
    private final ViewPropertyAnimator animator;

    /**
     * Captures view.animate() once, so every setter on this wrapper configures the same animator.
     */
    ViewAnimation(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public final ViewAnimation alpha(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public final ViewAnimation setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public final ViewAnimation setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** A null listener removes the one set before. */
    public final ViewAnimation setListener(ViewAnimationListener listener) {
        // Each callback reports the wrapped view instead of the Animator; repeat events are not
        // forwarded, because AnimatorListenerAdapter leaves that callback empty.
        animator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }

    public final void start() {
        animator.start();
    }
}
