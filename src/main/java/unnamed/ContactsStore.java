package unnamed;

import java.util.Locale;

/**
 * Turns contact names and numbers into search tokens. Names are lower-cased in the cache's locale
 * first, so a token matches whatever case the query is typed in.
 */
public final class ContactsStore {
    private final Locale locale;

    public ContactsStore(Locale locale) {
        this.locale = locale;
    }

    /** Whitespace-separated name parts, plus the joined parts of names such as "o'neil". */
    public final ImmutableList<Token> tokenize(String name) {
        return Tokenizer.tokenizeWithDomain(name == null ? null : name.toLowerCase(locale), false);
    }

    public final ImmutableList<Token> tokensOf(String name) {
        return tokenize(name);
    }

    /** The digits of a number, split on everything else, each run joined with the runs after it. */
    public static ImmutableList<Token> normalizedTokensOf(String number) {
        return Tokenizer.splitOnDelimiters(number);
    }
}
