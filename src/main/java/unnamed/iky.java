/*
 * Holds a media type as two lower-cased parts: b parses and checks text, a builds from parts
 * already split without checking them, and toString joins the parts with a slash.
 */
package unnamed;

import java.util.Locale;

/** A media type such as "image/png": b is the type, c the subtype, both lower case. */
public final class iky {
    public final String b;
    public final String c;

    private iky(String type, String subtype) {
        this.b = type.toLowerCase(Locale.ROOT);
        this.c = subtype.toLowerCase(Locale.ROOT);
    }

    public static iky a(String type, String subtype) {
        return new iky(type, subtype);
    }

    /** Parses "type/subtype", ignoring any parameters after ';'. */
    public static iky b(String text) {
        int semicolon = text.indexOf(';');
        // For example, " Image/PNG ; charset=x" becomes Image/PNG here, and the constructor
        // lower-cases it to image/png.
        String essence = (semicolon < 0 ? text : text.substring(0, semicolon)).trim();
        int slash = essence.indexOf('/');
        // Rejects a missing slash, an empty type or subtype, or either part holding a non-token
        // character, so a second slash fails the subtype check.
        if (slash <= 0 || slash == essence.length() - 1 || !isToken(essence.substring(0, slash))
                || !isToken(essence.substring(slash + 1))) {
            throw new IllegalArgumentException("Could not parse '" + text + "'");
        }
        return new iky(essence.substring(0, slash), essence.substring(slash + 1));
    }

    static boolean isToken(String part) {
        for (int i = 0; i < part.length(); i++) {
            char ch = part.charAt(i);
            // Control characters, space, non-ASCII characters and the listed separators all end a
            // token.
            if (ch <= ' ' || ch >= 127 || "()<>@,;:\\\"/[]?={}".indexOf(ch) >= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return b + "/" + c;
    }
}
