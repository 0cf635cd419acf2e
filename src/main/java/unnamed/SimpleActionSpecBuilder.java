/*
 * Collects an action's id, icon, label, element id and click listener, then hands all five to a
 * new SimpleActionSpec.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Builds a {@link SimpleActionSpec}, empty or starting from a copy of an existing spec. */
public final class SimpleActionSpecBuilder {
  private int id;
  private Drawable icon;
  private String label;
  private int veId;
  private View.OnClickListener onClickListener;

  public SimpleActionSpecBuilder() {}

  /**
   * Copies all five fields; icon and label have no setters, so this is the only way to set them,
   * and without it they stay null.
   */
  public SimpleActionSpecBuilder(SimpleActionSpec spec) {
    this.id = spec.id;
    this.icon = spec.icon;
    this.label = spec.label;
    this.veId = spec.veId;
    this.onClickListener = spec.onClickListener;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setVeId(int veId) {
    this.veId = veId;
  }

  public final void setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  /**
   * Each call makes a new spec from the current values, so the builder can be changed and built
   * again.
   */
  public final SimpleActionSpec build() {
    return new SimpleActionSpec(id, icon, label, veId, onClickListener);
  }
}
