package unnamed;

/** Whether a media type parameter value may go without quotes: it must be a token, as in iky. */
final class SafeChars {
    static final SafeChars regex = new SafeChars();

    private SafeChars() {
    }

    boolean isSafe(String value) {
        return iky.isToken(value);
    }
}
