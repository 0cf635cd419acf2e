// Stand-in for the visual-element logging library's logger interface (the account menu's).
package unnamed;

/** Where the account menu's visual-element interactions are sent. */
public interface VisualElementsLogger {
    /** Tells the logger which app its events come from; VisualElementsLoggers.initialize calls it. */
    void initialize(String packageName);

    /** One interaction with the visual element veId, made while account was selected. */
    void log(Object account, Object interaction, int veId);
}
