/*
 * Fades an ImageView by setting, on each animation frame, a color filter whose alpha scale is the
 * animated integer divided by 255. The 256 possible filters are built only when first needed and
 * kept in a static array on ColorMatrixTransition that every listener shares.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.google.android.apps.improv.transition.ColorMatrixTransition;

public final class ColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
  final ImageView imageView;

  public ColorFadeListener(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    ImageView imageView = this.imageView;
    int iIntValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
    // Clamping keeps the value a valid index into the 256-slot cache, so 300 becomes 255 and -5
    // becomes 0.
    if (iIntValue < 0) {
      iIntValue = 0;
    } else if (iIntValue > 255) {
      iIntValue = 255;
    }
    if (ColorMatrixTransition.colorFilters == null) {
      ColorMatrixTransition.colorFilters = new ColorMatrixColorFilter[256];
    }
    if (ColorMatrixTransition.colorFilters[iIntValue] == null) {
      float[] fArr = new ColorMatrix().getArray();
      // Index 18 of the 4x5 identity matrix is the alpha multiplier, so a value of 128 gives about
      // 0.502.
      fArr[18] = iIntValue / 255.0f;
      ColorMatrixTransition.colorFilters[iIntValue] = new ColorMatrixColorFilter(new ColorMatrix(fArr));
    }
    imageView.setColorFilter(ColorMatrixTransition.colorFilters[iIntValue]);
  }
}
