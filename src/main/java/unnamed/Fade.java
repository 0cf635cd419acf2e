package unnamed;

/** The fade transition under the name some fragments use. */
public final class Fade extends agd {
}
