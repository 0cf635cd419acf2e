/*
 * Builds a toString text in one buffer. The constructor writes the class name and an opening
 * brace, and each add appends name=value with a comma between pairs. toString returns the buffer
 * plus the closing brace without changing the buffer, so it can be called again or followed by
 * more adds.
 */
package unnamed;

/** Builds the text of a toString: the class name, then each named value, e.g. "Entry{id=3, value=x}". */
public final class DescriptionBuilder {
    private final StringBuilder text;
    /**
     * Empty before the first pair, so no comma leads; set to ", " after it.
     */
    private String separator = "";

    DescriptionBuilder(String className) {
        text = new StringBuilder(className).append('{');
    }

    public DescriptionBuilder add(String name, Object value) {
        // A null value prints as "null".
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    public DescriptionBuilder addLong(String name, long value) {
        return add(name, String.valueOf(value));
    }

    public DescriptionBuilder addInt(String name, int value) {
        return add(name, String.valueOf(value));
    }

    public DescriptionBuilder addDouble(String name, double value) {
        return add(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
