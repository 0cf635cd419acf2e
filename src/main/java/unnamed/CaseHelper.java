package unnamed;

import java.util.Locale;

/** Case helpers for identifiers, which are plain ASCII. */
final class CaseHelper {
    private CaseHelper() {}

    static String lowerCase(String value) {
        return value.toLowerCase(Locale.ROOT);
    }
}
