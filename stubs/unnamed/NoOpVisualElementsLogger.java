// Stand-in for the visual-element logging library's logger that logs nothing.
package unnamed;

/** The logger of an app that sends no visual-element logs: it keeps nothing. */
public final class NoOpVisualElementsLogger implements VisualElementsLogger {
    @Override
    public final void initialize(String packageName) {
    }

    @Override
    public final void log(Object account, Object interaction, int veId) {
    }
}
