// Stand-in for the people picker library's color config.
package unnamed;

/** Colors of the people picker, all color resource ids. ColorSchemeBuilder makes one. */
public final class ColorScheme2 {
    private static final ColorScheme2 DEFAULT = new ColorSchemeBuilder().build();

    public final int primaryColor;
    public final int secondaryColor;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int hintTextColor;
    public final int backgroundColor;
    // Chip text uses the primary text color; both icon tints use the icon color.
    public final int textColorRes;
    public final int channelIconTintRes;
    public final int endIconTintRes;

    ColorScheme2(ColorSchemeBuilder builder) {
        primaryColor = builder.primaryColor;
        secondaryColor = builder.secondaryColor;
        primaryTextColor = builder.textColor;
        secondaryTextColor = builder.secondaryTextColor;
        hintTextColor = builder.hintTextColor;
        backgroundColor = builder.backgroundColor;
        textColorRes = builder.textColor;
        channelIconTintRes = builder.iconColor;
        endIconTintRes = builder.iconColor;
    }

    public static ColorSchemeBuilder builder() {
        return new ColorSchemeBuilder();
    }

    public static ColorScheme2 getDefault() {
        return DEFAULT;
    }

    public static ColorScheme2 defaultScheme() {
        return DEFAULT;
    }

    // Holders compare schemes to skip reapplying the same colors.
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ColorScheme2)) {
            return false;
        }
        ColorScheme2 other = (ColorScheme2) o;
        return primaryColor == other.primaryColor && secondaryColor == other.secondaryColor
                && primaryTextColor == other.primaryTextColor && secondaryTextColor == other.secondaryTextColor
                && hintTextColor == other.hintTextColor && backgroundColor == other.backgroundColor
                && channelIconTintRes == other.channelIconTintRes;
    }

    @Override
    public final int hashCode() {
        return ((primaryColor * 31 + secondaryColor) * 31 + primaryTextColor) * 31 + backgroundColor;
    }
}
