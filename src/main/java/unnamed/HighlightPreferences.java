package unnamed;

/** Controls highlight toggling and color. */
public final class HighlightPreferences {

  /** Integer value from R.array.material_filter_color_values. */
  public static final Observable selectedColorIndex = new Observable(100);
  /**
   * Integer:
   * 1 = high contrast on
   * 0 = high contrast off
   */
  public static final Observable toggleState = new Observable(0);
  /**
   * Starts true; a ViewClickListener built with a byte[] marker inverts it on every click.
   */
  public static final Observable enabledFlag = new Observable(Boolean.TRUE);
}
