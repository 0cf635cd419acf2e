package unnamed;

/** The lower-case word formats, which are written without splitting into words. */
final class WordFormatVariant {
    static final WordFormat LOWER_UNDERSCORE = WordFormat.LOWER_UNDERSCORE;
    static final WordFormat LOWER_HYPHEN = WordFormat.LOWER_HYPHEN;

    private WordFormatVariant() {}
}
