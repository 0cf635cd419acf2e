package unnamed;

/** Represents the one google color scheme. */
public enum ColorScheme {
  GREEN(2131100410, 2131100406),
  GREY(2131100423, 2131100419),
  DARK_YELLOW(2131100354, 2131100351),
  RED(2131100477, 2131100473);
  /**
   * ThemeColors uses darkColorRes when its theme flag is set, otherwise lightColorRes.
   */
  public final int darkColorRes;
  public final int lightColorRes;

  ColorScheme(int darkColorRes, int lightColorRes) {
    this.darkColorRes = darkColorRes;
    this.lightColorRes = lightColorRes;
  }
}
