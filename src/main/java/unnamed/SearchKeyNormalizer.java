/*
 * Reduces a string to a one-character bucket key. The key is the first code point after NFKD
 * normalization and locale case folding, kept only if it is an ASCII digit or lowercase letter. An
 * empty string, null or any other first character gives UNKNOWN_KEY.
 */
package unnamed;

import java.text.Normalizer;
import java.util.Locale;

public final class SearchKeyNormalizer {

    static final Character UNKNOWN_KEY = '☺';
    private static final CharMatcher ALLOWED_KEY_CHARS = CharMatcher.inRange('0', '9').or(CharMatcher.inRange('a', 'z')).precomputed();
    private Locale locale;

    protected SearchKeyNormalizer() {
    }

    public SearchKeyNormalizer(Locale locale) {
        this.locale = locale;
    }

    public final Character toBucketKey(String s) {

        if(StringUtil.isNullOrEmpty(s)) {
            return UNKNOWN_KEY;
        }

        final String prefix;

        int length = s.length();
        int count = s.codePointCount(0, length);

        // Only the first three code points are normalized, since only the first character of the
        // result is used. For example, "Émile" becomes "Émi", decomposes to E plus an accent, and
        // yields 'e'.
        if (length > 3) {
            final int prefixEnd = s.offsetByCodePoints(0, Math.min(count, 3));
            prefix = s.substring(0, prefixEnd);
        } else {
            prefix = s;
        }

        final String normalized = Normalizer.normalize(prefix, Normalizer.Form.NFKD);

        final String uppercase = normalized.toUpperCase(this.locale);

        final String lowercase = uppercase.toLowerCase(this.locale);


        int c = lowercase.codePointAt(0);
        if (c <= Character.MAX_VALUE && ALLOWED_KEY_CHARS.matches((char) c)) {
            return (char) c;
        } else {
            return UNKNOWN_KEY;
        }
    }
}
