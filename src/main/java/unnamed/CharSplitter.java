/*
 * Scans the text once, cutting a part at each separator: on(',') turns "a,,b," into a, empty, b,
 * empty, and turns empty text into one empty part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits text at one separator char, keeping empty parts. */
public final class CharSplitter {
    private final char separator;

    private CharSplitter(char separator) {
        this.separator = separator;
    }

    public static CharSplitter on(char separator) {
        return new CharSplitter(separator);
    }

    public final List<String> splitToList(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        // Adds the part after the last separator, which is why the list is never empty.
        parts.add(text.subSequence(start, text.length()).toString());
        return ImmutableList2.copyOf(parts);
    }
}
