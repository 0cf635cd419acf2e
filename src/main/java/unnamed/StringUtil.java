package unnamed;

/**
 * Null-tolerant string helpers. hvm and Strings are other names callers use; d and e are their
 * spellings.
 */
public class StringUtil {
    StringUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean d(String s) {
        return isNullOrEmpty(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String e(String s) {
        return nullToEmpty(s);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
