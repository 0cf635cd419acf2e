package unnamed;

/**
 * Units offered for measurement labels. ANDROID and FLUTTER share dp and sp, while IOS and WEB use
 * one unit for both length and text.
 */
public enum DeviceUnits {
  ANDROID("Android", "dp", "sp",
      R.layout.device_units_spinner_row_android, R.drawable.ic_material),
  IOS("iOS", "pt", "pt",
      R.layout.device_units_spinner_row_ios, R.drawable.ic_ios),
  WEB("Web", "px", "px",
      R.layout.device_units_spinner_row_web, R.drawable.ic_html),
  FLUTTER("Flutter", "dp", "sp",
      R.layout.device_units_spinner_row_flutter, R.drawable.ic_flutter);

  /** Readable display name for this unit. */
  public final String displayName;
  /** The unit for measuring sizes. */
  public final String lengthUnit;
  /** The unit for measuring text. */
  public final String areaUnit;

  /** The layout resource to use for the option in UI. */
  public final int layoutRes;

  /** Resource for the icon view in UI. */
  public final int iconRes;

  DeviceUnits(String displayName, String lengthUnit, String areaUnit,
      int layoutRes, int iconRes) {
    this.displayName = displayName;
    this.lengthUnit = lengthUnit;
    this.areaUnit = areaUnit;
    this.layoutRes = layoutRes;
    this.iconRes = iconRes;
  }

  /**
   * Parses the given string into an enum value; throws {@link IllegalArgumentException} if none
   * matches.
   */
  public static DeviceUnits fromName(String name) {
    // The match is exact and case-sensitive against the constant name. "IOS" works but the display
    // name "iOS" throws, and null throws NullPointerException.
    return Enum.valueOf(DeviceUnits.class, name);
  }
}
