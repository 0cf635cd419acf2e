/*
 * Seven theme colors, each pairing a theme attribute with a fallback color resource. ThemeColors
 * reads the attributes in declaration order and uses the resource wherever the theme leaves an
 * attribute unset.
 */
package unnamed;

/** An enum of theme colors exposed by OneGoogle. */
public enum ThemeColor {
  COLOR_ON_SURFACE(R.attr.color_on_surface, R.color.on_surface_default),
  COLOR_PRIMARY_GOOGLE(R.attr.color_primary_google, R.color.primary_google_default),
  COLOR_ON_PRIMARY_GOOGLE(R.attr.color_on_primary_google, R.color.on_primary_google_default),
  COLOR_HAIRLINE(R.attr.color_hairline, R.color.hairline_default),
  /**
   * Uses the platform's own primary text color attribute rather than one defined by this library.
   */
  TEXT_PRIMARY(android.R.attr.textColorPrimary, R.color.text_primary_default),
  COLOR_SECONDARY_VARIANT(R.attr.color_secondary_variant, R.color.secondary_variant_default),
  COLOR_SURFACE(R.attr.color_surface, R.color.surface_default);

  public final int attr;

  public final int colorRes;

  ThemeColor(int attr, int colorRes) {
    this.attr = attr;
    this.colorRes = colorRes;
  }
}
