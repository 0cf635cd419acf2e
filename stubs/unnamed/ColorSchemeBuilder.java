// Stand-in for the people picker library's color config builder (makes ColorScheme2).
package unnamed;

/** Collects the color resources of a ColorScheme2; every slot starts at its default. */
public final class ColorSchemeBuilder {
    public int primaryColor = R.color.half_grey_background;
    public int secondaryColor = R.color.scheme_grey_light;
    public int textColor = R.color.quantum_grey900;
    public int secondaryTextColor = R.color.scheme_grey_dark;
    public int hintTextColor = R.color.scheme_grey_dark;
    public int iconColor = R.color.scheme_grey_dark;
    public int backgroundColor = R.color.on_primary_google_default;

    public final void useDefaultPrimaryColor() {
        primaryColor = R.color.half_grey_background;
    }

    public final void useDefaultSecondaryColor() {
        secondaryColor = R.color.scheme_grey_light;
    }

    // Chips take the primary and secondary colors.
    public final void useDefaultChipColor() {
        useDefaultPrimaryColor();
        useDefaultSecondaryColor();
    }

    public final void useDefaultIconColor() {
        iconColor = R.color.scheme_grey_dark;
    }

    // Dividers, highlights, avatars, selection, errors and the status bar keep the stand-in's own
    // look, so these have no slot to reset.
    public final void useDefaultDividerColor() {}

    public final void useDefaultHighlightColor() {}

    public final void useDefaultAvatarColor() {}

    public final void useDefaultSelectedColor() {}

    public final void useDefaultErrorColor() {}

    public final void useDefaultStatusBarColor() {}

    public final ColorScheme2 build() {
        return new ColorScheme2(this);
    }
}
