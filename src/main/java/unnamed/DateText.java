package unnamed;

/** A piece of text about a date's source (an account name); null when the source gave none. */
public final class DateText {
    public final String text;

    private DateText(String text) {
        this.text = text;
    }

    public static DateText of(String text) {
        return new DateText(text);
    }
}
