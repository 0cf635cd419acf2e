/*
 * Declares nothing but a static block, which runs once when the class is initialised.
 */
package unnamed;

public final class LogTagInitializer {

    static {
        LogTagInitializer.class.getSimpleName();
    }
}
