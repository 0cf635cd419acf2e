// Stand-in for ExoPlayer's library info (the registered modules).
package unnamed;

/** The names of the player's library modules, for its log lines. */
public final class cly {
    public static String a() {
        return "goog.exo.core, goog.exo.dash, goog.exo.ui";
    }
}
