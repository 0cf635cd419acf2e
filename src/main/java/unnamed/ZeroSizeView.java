package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** View that always measures to zero size, stays hidden and draws nothing. */
public final class ZeroSizeView extends View {
  public ZeroSizeView(Context context) {
    super(context);
    // Calls the super setter because the override below ignores all visibility changes.
    super.setVisibility(8);
  }

  @Override
  protected final void onMeasure(int width, int height) {
    this.setMeasuredDimension(0, 0);
  }

  @Override
  public final void draw(Canvas canvas) {}

  @Override
  public final void setVisibility(int visibility) {}
}
