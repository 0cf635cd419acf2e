/*
 * Holds the same 23 og_chip attribute ids, in the same order, as EmbeddedChipAttrs. Positional
 * reads through a TypedArray depend on that order, so the two arrays must change together.
 */
package unnamed;

public final class MyAccountChipAttrs {
  public static final int[] ATTRS = {R.attr.og_chip_background_color, R.attr.og_chip_stroke_color, R.attr.og_chip_ripple_color, R.attr.og_chip_text_color, R.attr.og_chip_icon_tint, R.attr.og_chip_icon_size, R.attr.og_chip_corner_radius,
      R.attr.og_chip_min_height, R.attr.og_chip_stroke_width, R.attr.og_chip_text_size, R.attr.og_chip_padding_start, R.attr.og_chip_padding_end, R.attr.og_chip_icon_start_padding, R.attr.og_chip_icon_end_padding, R.attr.og_chip_elevation, R.attr.og_chip_end_padding,
      R.attr.og_chip_shape_appearance, R.attr.og_chip_text_start_padding, R.attr.og_chip_text_end_padding, R.attr.og_chip_text_appearance, R.attr.og_chip_close_icon, R.attr.og_chip_close_icon_tint, R.attr.og_chip_close_icon_size};
}
