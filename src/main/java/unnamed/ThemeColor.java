package unnamed;

/** An enum of theme colors exposed by OneGoogle. */
public enum ThemeColor {
  COLOR_ON_SURFACE(2130968812, 2131100373),
  COLOR_PRIMARY_GOOGLE(2130968819, 2131100379),
  COLOR_ON_PRIMARY_GOOGLE(2130968806, 2131100369),
  COLOR_HAIRLINE(2130968802, 2131100365),
  TEXT_PRIMARY(android.R.attr.textColorPrimary, 2131100359),
  COLOR_SECONDARY_VARIANT(2130968829, 2131100386),
  COLOR_SURFACE(2130968830, 2131100387);

  /**
   * Read from the theme first. colorRes is the fallback when the theme leaves the attribute unset.
   */
  public final int attr;

  public final int colorRes;

  ThemeColor(int attr, int colorRes) {
    this.attr = attr;
    this.colorRes = colorRes;
  }
}
