package unnamed;

/** The standard motion curve under the short name the checkable item view uses. */
public final class zi extends StandardCurveInterpolator {
}
