// Stand-in for the visual-element logging library's logger setup.
package unnamed;

/** Sets up the visual-elements logger the account menu was given, if any. */
public final class VisualElementsLoggers {
    private VisualElementsLoggers() {
    }

    public static void initialize(VisualElementsLogger logger, String packageName) {
        if (logger != null) {
            logger.initialize(packageName);
        }
    }
}
