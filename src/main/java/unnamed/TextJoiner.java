/*
 * Joins the string forms of an iterable's elements in order, with the separator only between
 * neighbours.
 */
package unnamed;

import java.util.Iterator;

/** Joins the string forms of values with a separator between them. */
public class TextJoiner {
    private final String separator;

    TextJoiner(String separator) {
        this.separator = separator;
    }

    public static TextJoiner on(String separator) {
        return new TextJoiner(separator);
    }

    public final String join(Iterable<?> parts) {
        StringBuilder text = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            text.append(iterator.next());
            // Checked after each append, so ["a","b"] with ", " gives "a, b", with no trailing
            // separator.
            if (iterator.hasNext()) {
                text.append(separator);
            }
        }
        return text.toString();
    }
}
