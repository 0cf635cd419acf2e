/*
 * Plays a fade and a slide together on views that enter or leave a scene. It holds one nested fade
 * and one nested SlideTransition, both built from the same constructor arguments. Each capture
 * pass fills the same values object, first through this class's base capture and then through both
 * nested transitions. onAppear and onDisappear merge the two nested animators into one
 * AnimatorSet.
 */
package com.google.android.apps.improv.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.agd;
import unnamed.SlideTransition;
import unnamed.aib;
import unnamed.aiq;

public class FadeAndSlide extends aiq {
    private agd fade;
    private SlideTransition slideTransition;

    public FadeAndSlide() {
        fade = new agd();
        slideTransition = new SlideTransition();
    }

    public FadeAndSlide(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        fade = new agd(context, attrs);
        slideTransition = new SlideTransition(context, attrs);
    }

    public final void captureStartValues(final aib transitionValues) {
        // All three captures write into one shared values object, which is later passed back to
        // both nested transitions.
        super.captureValues(transitionValues);
        fade.captureStartValues(transitionValues);
        slideTransition.captureStartValues(transitionValues);
    }

    public final void captureEndValues(final aib transitionValues) {
        super.captureValues(transitionValues);
        fade.captureValues(transitionValues);
        slideTransition.captureEndValues(transitionValues);
    }

    @Override
    public final Animator onAppear(final ViewGroup sceneRoot, final View parentView,
            final aib startValues, final aib endValues) {
        final Animator fadeAppear = fade.onAppear(sceneRoot, parentView, startValues, endValues);
        final Animator slideAppear = slideTransition.onAppear(sceneRoot, parentView, startValues, endValues);
        // Both animators are required. If either nested transition returns null, the view gets no
        // animation at all rather than only a fade or only a slide, unlike FadeAndLimitedSlide.
        if (fadeAppear == null || slideAppear == null) {
            return null;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts both animators at once.
        animatorSet.playTogether(fadeAppear, slideAppear);
        return animatorSet;
    }

    @Override
    public final Animator onDisappear(final ViewGroup sceneRoot, final View parentView,
            final aib startValues, final aib endValues) {
        final Animator fadeDisappear = fade.onDisappear(sceneRoot, parentView, startValues, endValues);
        final Animator slideDisappear = slideTransition.onDisappear(sceneRoot, parentView, startValues, endValues);
        if (fadeDisappear == null || slideDisappear == null) {
            return null;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeDisappear, slideDisappear);
        return animatorSet;
    }
}
