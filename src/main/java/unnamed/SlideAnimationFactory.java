/*
 * Builds slide animations from a list of Item2 entries. Each entry at position 1 becomes a
 * TranslateAnimation with its own duration, start offset and interpolator, and several such
 * animations are grouped in an AnimationSet. Passing true for z wraps each interpolator to run in
 * reverse.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

final class SlideAnimationFactory {
    /**
     * One shared instance, used for curve values that map to no specific interpolator.
     */
    private static final Interpolator defaultInterpolator;

    static {
        SlideAnimationFactory.class.getSimpleName();
        defaultInterpolator = new StandardCurveInterpolator();
    }

    private SlideAnimationFactory() {
    }

    static Animation createDefaultAnimation(ImmutableList2<Item2> list, long j) {
        return buildAnimationSet(list, j, false);
    }

    public static Animation buildAnimationSet(ImmutableList2<Item2> list, long j, boolean z) {
        Animation createTranslateAnimation;
        // Null or empty input yields null. A single item is returned without a set and may itself
        // be null. In a set, entries that give null are skipped.
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return createTranslateAnimation(list.get(0), j, z);
        }
        // shareInterpolator is false, so each child keeps the interpolator chosen for it.
        AnimationSet animationSet2 = new AnimationSet(false);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            createTranslateAnimation = createTranslateAnimation(list.get(i), j, z);
            if (createTranslateAnimation != null) {
                animationSet2.addAnimation(createTranslateAnimation);
            }
        }
        return animationSet2;
    }

    private static Animation createTranslateAnimation(Item2 item2, long j, boolean z) {
        Interpolator interpolator;
        int i = item2.position;
        // Only entries at position 1 are converted; any other position gives null.
        if (i == 1) {
            Option option = (Option) item2.payload;
            // Type 1 is Animation.RELATIVE_TO_SELF, so the from and to values are fractions of the
            // view's own size. For example, fromX 1.0 to toX 0 slides in from one width to the
            // right.
            TranslateAnimation translateAnimation = new TranslateAnimation(1, option.fromX, 1, option.toX, 1, option.fromY, 1, option.toY);
            ExtraMessage extraMessage = option.duration;
            if (extraMessage == null) {
                extraMessage = ExtraMessage.DEFAULT_INSTANCE;
            }
            long a = DurationConverter.toMillis(extraMessage);
            // A converted duration of 0 or less falls back to the caller's j.
            if (a <= 0) {
                a = j;
            }
            translateAnimation.setDuration(a);
            ExtraMessage extraMessage2 = option.startOffset;
            if (extraMessage2 == null) {
                extraMessage2 = ExtraMessage.DEFAULT_INSTANCE;
            }
            translateAnimation.setStartOffset(DurationConverter.toMillis(extraMessage2));
            // Maps the stored curve value to an interpolator; unknown values fall back to the default.
            int j2 = 2;
            int i2 = option.curve;
            if (i2 != 0) {
                if (i2 != 1) {
                    j2 = i2 != 2 ? 0 : 4;
                } else {
                    j2 = 3;
                }
            }
            if (j2 == 0) {
                j2 = 1;
            }
            // Trace of the mapping: curve 0 keeps 2 and gets the default. Curve 1 gives 3, so i3
            // is 1 and a decelerate curve is used. Curve 2 gives 4, so i3 is 2 and a new standard
            // curve is created. Any other value gives 0, then 1, so i3 is -1 and the default is
            // used.
            int i3 = j2 - 2;
            if (i3 == 1) {
                interpolator = new DecelerateCurveInterpolator();
            } else if (i3 == 2) {
                interpolator = new StandardCurveInterpolator();
            } else {
                interpolator = defaultInterpolator;
            }
            // Reversal wraps whichever interpolator was picked.
            if (z) {
                interpolator = new ReverseInterpolator(interpolator);
            }
            translateAnimation.setInterpolator(interpolator);
            return translateAnimation;
        }
        return null;
    }
}
