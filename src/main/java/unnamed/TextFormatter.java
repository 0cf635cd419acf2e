package unnamed;

import java.util.regex.Pattern;

/**
 * Turns typed comment text into the form the server stores: each "+address" mention, opened like
 * a MentionTokenizer token (at the start or after whitespace), is wrapped in brackets, the form
 * MentionFormatter.formatMentions turns back into a MentionSpan.
 */
public abstract class TextFormatter {
    private static final Pattern TYPED_MENTION =
            Pattern.compile("(?<!\\S)\\+[a-zA-Z0-9+._%-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]*(\\.[a-zA-Z0-9][a-zA-Z0-9-]*)+");

    public static String format(String text) {
        return TYPED_MENTION.matcher(text).replaceAll("[$0]");
    }
}
