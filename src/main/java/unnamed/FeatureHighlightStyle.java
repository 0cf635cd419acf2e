package unnamed;

/** The look of a feature highlight. The app never picks one, so the default look is used. */
public enum FeatureHighlightStyle {
}
