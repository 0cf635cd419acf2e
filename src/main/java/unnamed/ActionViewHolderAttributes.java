/*
 * Value object carrying the four colors an ActionViewHolder is built with, created through the
 * constructor or create. It has value-based equals, hashCode and toString over those four fields.
 * The two public fields can be reassigned after construction, which changes both equality and
 * hash.
 */
package unnamed;

/** Immutably holds the definition needed to create the {@code ActionViewHolder}. */
public final class ActionViewHolderAttributes {

  public int iconColor;
  public int actionTextColor;
  private int highlightChipBackgroundColor;
  private int highlightChipTextColor;

  public ActionViewHolderAttributes() {}

  public ActionViewHolderAttributes(
      int iconColor,
      int actionTextColor,
      int highlightChipBackgroundColor,
      int highlightChipTextColor) {
    this.iconColor = iconColor;
    this.actionTextColor = actionTextColor;
    this.highlightChipBackgroundColor = highlightChipBackgroundColor;
    this.highlightChipTextColor = highlightChipTextColor;
  }

  public static ActionViewHolderAttributes create(
      int iconColor,
      int actionTextColor,
      int highlightChipBackgroundColor,
      int highlightChipTextColor) {
    return new ActionViewHolderAttributes(
        iconColor, actionTextColor, highlightChipBackgroundColor, highlightChipTextColor);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal only when all four colors match; the enlarged-discs flag printed by toString plays no
    // part in equality.
    if (o instanceof ActionViewHolderAttributes) {
      ActionViewHolderAttributes that = (ActionViewHolderAttributes) o;
      if (iconColor == that.iconColor
          && actionTextColor == that.actionTextColor
          && highlightChipBackgroundColor == that.highlightChipBackgroundColor
          && highlightChipTextColor == that.highlightChipTextColor) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String toString() {
    int iconColor = this.iconColor;
    int actionTextColor = this.actionTextColor;
    int highlightChipBackgroundColor = this.highlightChipBackgroundColor;
    int highlightChipTextColor = this.highlightChipTextColor;
    // 179 is only an initial capacity, and the builder grows if the numbers print longer. The
    // enlarged-discs flag is printed as a constant true rather than read from any field.
    return new StringBuilder(179)
        .append("ActionViewHolderAttributes{iconColor=")
        .append(iconColor)
        .append(", actionTextColor=")
        .append(actionTextColor)
        .append(", highlightChipBackgroundColor=")
        .append(highlightChipBackgroundColor)
        .append(", highlightChipTextColor=")
        .append(highlightChipTextColor)
        .append(", isEnlargedDiscs=true}")
        .toString();
  }

  @Override
  public final int hashCode() {
    // Starts from 0xf4243, which is 1000003 in hex. Each step XORs in one field and multiplies by
    // 1000003, letting int overflow wrap. Equal objects hash equally because the same four fields
    // feed equals.
    return ((((iconColor ^ 0xf4243) * 1000003 ^ actionTextColor) * 1000003
                    ^ highlightChipBackgroundColor)
                * 1000003
            ^ highlightChipTextColor)
            * 1000003
        ^ 0x4cf;
  }
}
