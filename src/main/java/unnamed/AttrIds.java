/*
 * Groups framework (android.R.attr) and app-level (R.attr) attribute ids into static arrays, one
 * array per kind of styled element: color-state-list items, font families, single fonts, gradients
 * and gradient stops. Readers pick a value by its position in the array.
 */
package unnamed;

/** Attribute id arrays used to read styled attributes. */
public final class AttrIds {

  /**
   * Holds both the framework alpha and the app-level alpha next to the framework color.
   */
  public static final int[] colorStateListItemAttrs = {android.R.attr.color, android.R.attr.alpha, R.attr.alpha};

  public static final int[] fontFamilyAttrs = {
      R.attr.font_provider_authority,
      R.attr.font_provider_certs,
      R.attr.font_provider_fetch_strategy,
      R.attr.font_provider_fetch_timeout,
      R.attr.font_provider_package,
      R.attr.font_provider_query,
      R.attr.font_provider_system_font_family
  };

  /**
   * Framework font ids come first and their app-level counterparts follow. A reader's index refers
   * to a fixed position here, so inserting an entry shifts every later index.
   */
  public static final int[] fontFamilyFontAttrs = {
      android.R.attr.font,
      android.R.attr.fontWeight,
      android.R.attr.fontStyle,
      android.R.attr.ttcIndex,
      android.R.attr.fontVariationSettings,
      R.attr.font,
      R.attr.font_style,
      R.attr.font_variation_settings,
      R.attr.font_weight,
      R.attr.ttc_index
  };

  /**
   * Holds only framework ids, covering the gradient's colors, geometry and tile mode.
   */
  public static final int[] gradientColorAttrs = {
      android.R.attr.startColor,
      android.R.attr.endColor,
      android.R.attr.type,
      android.R.attr.centerX,
      android.R.attr.centerY,
      android.R.attr.gradientRadius,
      android.R.attr.tileMode,
      android.R.attr.centerColor,
      android.R.attr.startX,
      android.R.attr.startY,
      android.R.attr.endX,
      android.R.attr.endY
  };

  public static final int[] gradientColorItemAttrs = {android.R.attr.color, android.R.attr.offset};
}
