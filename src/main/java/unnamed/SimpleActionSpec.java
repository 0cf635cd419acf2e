package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** An action spec which just contains an id, icon, label, visual element id and click listener. */
public final class SimpleActionSpec {
  public int id;
  public Drawable icon;
  public String label;
  public int veId;
  public View.OnClickListener onClickListener;

  public SimpleActionSpec() {}

  public SimpleActionSpec(
      int id, Drawable icon, String label, int veId, View.OnClickListener onClickListener) {
    this.id = id;
    this.icon = icon;
    this.label = label;
    this.veId = veId;
    this.onClickListener = onClickListener;
  }

  /** A builder for the {@link SimpleActionSpec}, preset with a default id and a veId of -1. */
  public static SimpleActionSpecBuilder builder() {
    SimpleActionSpecBuilder builder = new SimpleActionSpecBuilder();
    builder.setId(R.id.og_action_default);
    builder.setVeId(-1);
    return builder;
  }

  /**
   * Return a new {@link SimpleActionSpec} with the same parameters as this spec, but with the {@code
   * onClickListener} replaced by the given click listener.
   */
  public final SimpleActionSpec withOnClickListener(View.OnClickListener onClickListener) {
    // Starts from a copy of every field, so id, icon, label and veId carry over and this spec is
    // left unchanged.
    SimpleActionSpecBuilder builder = new SimpleActionSpecBuilder(this);
    builder.setOnClickListener(onClickListener);
    return builder.build();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleActionSpec) {
      SimpleActionSpec that = (SimpleActionSpec) o;
      // All five fields take part; icon, label and listener are compared with equals, so they must
      // be non-null on this side.
      if (id == that.id
          && icon.equals(that.icon)
          && label.equals(that.label)
          && veId == that.veId
          && onClickListener.equals(that.onClickListener)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals checks them, multiplying by 1000003 each step;
    // icon, label and listener must be non-null.
    return ((((id ^ 0xf4243) * 1000003 ^ icon.hashCode()) * 1000003 ^ label.hashCode()) * 1000003
                ^ veId)
            * 1000003
        ^ onClickListener.hashCode();
  }

  @Override
  public final String toString() {
    int id = this.id;
    String iconString = String.valueOf(icon);
    String label = this.label;
    int veId = this.veId;
    String listenerString = String.valueOf(onClickListener);
    int iconLength = String.valueOf(iconString).length();
    int labelLength = String.valueOf(label).length();
    int listenerLength = String.valueOf(listenerString).length();
    // Capacity covers the 61 fixed characters plus 11 for each of the two ints, the length of
    // -2147483648, plus the three string lengths.
    return new StringBuilder(iconLength + 83 + labelLength + listenerLength)
        .append("SimpleActionSpec{id=")
        .append(id)
        .append(", icon=")
        .append(iconString)
        .append(", label=")
        .append(label)
        .append(", veId=")
        .append(veId)
        .append(", onClickListener=")
        .append(listenerString)
        .append("}")
        .toString();
  }
}
