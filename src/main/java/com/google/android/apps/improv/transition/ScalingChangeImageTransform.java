/*
 * Rescales the starting image matrix so that an image transform takes into account a change in
 * drawable size between the two scenes. The key of the matrix property is found once by searching
 * the base class's property names, and it is then shared statically. createAnimator divides the
 * captured start matrix's scale by the ratio of end to start drawable bounds, then hands
 * everything to the base class. When the values or ImageViews are missing, or the captured matrix
 * is null, the base behaviour runs unchanged.
 */
package com.google.android.apps.improv.transition;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.afq;
import unnamed.aib;

public class ScalingChangeImageTransform extends afq {
    /**
     * This field is static, so once one instance finds the key, later constructions skip the
     * search.
     */
    private static String matrixKey;

    public ScalingChangeImageTransform() {
        findMatrixKey();
    }

    public ScalingChangeImageTransform(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        findMatrixKey();
    }

    private static final void findMatrixKey() {
        if (ScalingChangeImageTransform.matrixKey != null) {
            return;
        }
        final String[] transitionProperties = afq.transitionProperties;
        if (transitionProperties == null) {
            return;
        }
        // Only the first two property names are checked, and the first one that ends in "matrix"
        // becomes the key.
        for (int i = 0; i < 2; ++i) {
            final String s = transitionProperties[i];
            if (s.endsWith("matrix")) {
                ScalingChangeImageTransform.matrixKey = s;
                break;
            }
        }
    }

    @Override
    public final Animator createAnimator(final ViewGroup sceneRoot, final aib startValues, final aib endValues) {
        if (startValues == null || endValues == null || startValues.a.get(ScalingChangeImageTransform.matrixKey) == null) {
            return super.createAnimator(sceneRoot, startValues, endValues);
        }
        final Matrix matrix = (Matrix) startValues.a.get(ScalingChangeImageTransform.matrixKey);
        final View b = startValues.b;
        final View b2 = endValues.b;
        if (!(b instanceof ImageView) || !(b2 instanceof ImageView)) {
            return super.createAnimator(sceneRoot, startValues, endValues);
        }
        Drawable drawable = ((ImageView) b).getDrawable();
        Drawable drawable2 = ((ImageView) b2).getDrawable();
        // Both ratios default to 1, which leaves the scale unchanged when either drawable is
        // missing or the start bounds are empty.
        float n = 1.0f;
        float n2 = 1.0f;
        if (drawable != null && drawable2 != null) {
            final Rect bounds = drawable.getBounds();
            final Rect bounds2 = drawable2.getBounds();
            if (bounds.width() == 0 || bounds.height() == 0) {
                n2 = (n = 1.0f);
            } else {
                // For example, start bounds of 100x50 and end bounds of 200x100 give n = 2 and n2
                // = 2.
                n = bounds2.width() / (float) bounds.width();
                n2 = bounds2.height() / (float) bounds.height();
            }
        }
        final float[] array = new float[9];
        matrix.getValues(array);
        matrix.postTranslate(-array[2], -array[5]);
        // setScale replaces the whole matrix with a pure scale: the start scale divided by the
        // ratio, so a start x scale of 2 with n = 2 becomes 1. The next line puts back the start
        // translation from array[2] and array[5].
        matrix.setScale(array[0] / n, array[4] / n2);
        matrix.postTranslate(array[2], array[5]);
        return super.createAnimator(sceneRoot, startValues, endValues);
    }
}
