/*
 * Animates an ImageView between two integer values stored in its view tag under
 * R.id.color_filter_tag. Both capture passes read that tag into the captured values under one
 * property key. createAnimator then builds a ValueAnimator that moves from the start integer to
 * the end integer, and a ColorFadeListener bound to the ending ImageView receives every update.
 * Views that are not ImageViews, or that have no Integer tag, record nothing and so get no
 * animator.
 */
package com.google.android.apps.improv.transition;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.apps.improv.R;

import unnamed.ColorFadeListener;
import unnamed.Transition2;
import unnamed.aib;

public class ColorMatrixTransition extends Transition2 {
    private static final String PROP_MATRIX_ALPHA = "android:filter:ColorMatrixAlpha";
    /**
     * The single key reported as this transition's properties; it must match the key that
     * captureColorValues writes.
     */
    private static final String[] sTransitionProperties = {PROP_MATRIX_ALPHA};
    public static ColorMatrixColorFilter[] colorFilters;

    public ColorMatrixTransition() {}

    public ColorMatrixTransition(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void captureStartValues(final aib transitionValues) {
        captureColorValues(transitionValues);
    }

    @Override
    public final void captureEndValues(final aib transitionValues) {
        captureColorValues(transitionValues);
    }

    /**
     * The start and end captures both use this method, so both sides store the same key. A tag of
     * any type other than Integer is ignored, which keeps the Integer casts in createAnimator from
     * failing.
     */
    private static final void captureColorValues(final aib transitionValues) {
        final View view = transitionValues.b;
        if (!(view instanceof ImageView)) {
            return;
        }

        final Object tag = view.getTag(R.id.color_filter_tag);
        if (!(tag instanceof Integer)) {
            return;
        }
        transitionValues.a.put(PROP_MATRIX_ALPHA, tag);
    }

    @Override
    public final String[] getTransitionProperties() {
        return sTransitionProperties;
    }

    @Override
    public final Animator createAnimator(final ViewGroup sceneRoot, final aib startValues,
            final aib endValues) {
        // There is no animator unless both sides recorded the tag, so a view that gained or lost
        // the tag between scenes is left alone.
        if (startValues == null || endValues == null
                || !startValues.a.containsKey(PROP_MATRIX_ALPHA)
                || !endValues.a.containsKey(PROP_MATRIX_ALPHA)) {
            return null;
        }

        final Integer startMatrixAlphaValue = (Integer) startValues.a.get(PROP_MATRIX_ALPHA);
        final Integer endMatrixAlphaValue = (Integer) endValues.a.get(PROP_MATRIX_ALPHA);

        // Equal values, for example 255 on both sides, would animate nothing, so null is returned
        // instead of an animator that does no work.
        if (startMatrixAlphaValue.equals(endMatrixAlphaValue)) {
            return null;
        }

        final View endView = endValues.b;
        if (!(endView instanceof ImageView)) {
            return null;
        }

        final ImageView imageView = (ImageView) endView;
        // IntEvaluator yields whole numbers, so going from 0 to 255 the listener receives integers
        // such as 0, 128 and 255 rather than fractions.
        final ValueAnimator colorValueAnimator = ValueAnimator.ofObject(new IntEvaluator(),
                startMatrixAlphaValue, endMatrixAlphaValue);
        colorValueAnimator.addUpdateListener(new ColorFadeListener(imageView));
        return colorValueAnimator;
    }

}
