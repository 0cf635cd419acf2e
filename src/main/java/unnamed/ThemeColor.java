package unnamed;

/** An enum of theme colors exposed by OneGoogle. */
public enum ThemeColor {
  COLOR_ON_SURFACE(2130968812, R.color.on_surface_default),
  COLOR_PRIMARY_GOOGLE(2130968819, R.color.primary_google_default),
  COLOR_ON_PRIMARY_GOOGLE(2130968806, R.color.on_primary_google_default),
  COLOR_HAIRLINE(2130968802, R.color.hairline_default),
  TEXT_PRIMARY(android.R.attr.textColorPrimary, R.color.text_primary_default),
  COLOR_SECONDARY_VARIANT(2130968829, R.color.secondary_variant_default),
  COLOR_SURFACE(2130968830, R.color.surface_default);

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
