package unnamed;

public final class CharFilters {
    /** Printable ASCII other than space: the characters an address may hold. */
    public static final CharFilters EMAIL_CHARS = new CharFilters(CharMatcher.inRange('!', '~'));

    private final CharMatcher matcher;

    private CharFilters(CharMatcher matcher) {
        this.matcher = matcher;
    }

    public final boolean matchesAllOf(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!matcher.matches(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
