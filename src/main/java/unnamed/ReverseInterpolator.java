/*
 * Feeds the wrapped interpolator 1 - input, so its curve plays backwards: an input of 0.25 asks
 * the delegate for 0.75.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {
  private final Interpolator delegate;

  public ReverseInterpolator(Interpolator delegate) {
    this.delegate = delegate;
  }

  @Override public final float getInterpolation(float input) {
    return delegate.getInterpolation(1 - input);
  }
}
