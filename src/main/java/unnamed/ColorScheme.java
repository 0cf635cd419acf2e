/*
 * Four color schemes, each pairing a dark and a light color resource. ThemeColors picks one of the
 * pair for each scheme from the theme's dark flag.
 */
package unnamed;

/** Represents the one google color scheme. */
public enum ColorScheme {
  GREEN(R.color.scheme_green_dark, R.color.scheme_green_light),
  GREY(R.color.scheme_grey_dark, R.color.scheme_grey_light),
  DARK_YELLOW(R.color.scheme_dark_yellow_dark, R.color.scheme_dark_yellow_light),
  RED(R.color.scheme_red_dark, R.color.scheme_red_light);
  public final int darkColorRes;
  public final int lightColorRes;

  ColorScheme(int darkColorRes, int lightColorRes) {
    this.darkColorRes = darkColorRes;
    this.lightColorRes = lightColorRes;
  }
}
