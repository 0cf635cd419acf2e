// Stand-in for the visual-element logging library's interaction kinds.
package unnamed;

/** The kinds of user interaction a visual-element tracker logs. */
public final class Interactions {
    public static final String TAP = "TAP";

    private Interactions() {
    }

    public static String tap() {
        return TAP;
    }
}
