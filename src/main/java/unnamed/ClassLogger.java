/*
 * Each at* call starts a new Api with its own cause and site, so entries never share state.
 * Severe, warning, info and fine map to ERROR, WARN, INFO and DEBUG. The methods p, n and r are
 * short aliases of withCause, withLogSite and log.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * A logger named after a class, used as atSevere().withCause(e).withLogSite(...).log(msg). Each
 * entry goes to android.util.Log at its level, tagged with the class's simple name.
 */
public class ClassLogger {
    private final String tag;

    protected ClassLogger(String className) {
        // Keeps what follows the last slash, so "a/b/Widget" gives the tag Widget; a name with no
        // slash stays whole, since lastIndexOf returns -1.
        this.tag = className.substring(className.lastIndexOf('/') + 1);
    }

    public static ClassLogger forClassName(String className) {
        return new ClassLogger(className);
    }

    public final Api atSevere() {
        return new Api(Log.ERROR);
    }

    public final Api atWarning() {
        return new Api(Log.WARN);
    }

    public final Api atInfo() {
        return new Api(Log.INFO);
    }

    public final Api atFine() {
        return new Api(Log.DEBUG);
    }

    /** One log entry being put together. */
    public final class Api {
        private final int priority;
        private Throwable cause;
        private String site = "";

        Api(int priority) {
            this.priority = priority;
        }

        public final Api p(Throwable cause) {
            return withCause(cause);
        }

        public final Api withCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        public final Api withLogSite(String className, String methodName, int line, String fileName) {
            site = methodName + "(" + fileName + ":" + line + ") ";
            return this;
        }

        public final Api n(String className, String methodName, int line, String fileName) {
            return withLogSite(className, methodName, line, fileName);
        }

        public final void log(String message) {
            String text = site + message;
            if (cause != null) {
                text = text + "\n" + Log.getStackTraceString(cause);
            }
            Log.println(priority, tag, text);
        }

        public final void r(String message) {
            log(message);
        }

        public final void logFormatted(String format, Object... args) {
            // Locale.US keeps number formatting the same whatever the device locale is.
            log(String.format(Locale.US, format, args));
        }
    }
}
