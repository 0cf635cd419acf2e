package unnamed;

/** Attribute id arrays used to read styled attributes. */
public final class AttrIds {

  /**
   * Each array is kept in ascending order, as obtainStyledAttributes expects. A value's index is
   * its position in the array.
   */
  public static final int[] themeAttrs = {16843173, 16843551, 2130968634};

  public static final int[] colorAttrs = {
      2130969032,
      2130969033,
      2130969034,
      2130969035,
      2130969036,
      2130969037,
      2130969038
  };

  public static final int[] textAttrs = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969030,
      2130969039,
      2130969040,
      2130969041,
      2130969662
  };

  public static final int[] dimenAttrs = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };

  public static final int[] iconAttrs = {16843173, 16844052};
}
