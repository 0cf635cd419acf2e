/*
 * Immutable tag wrapping one string, with equality, hashing and toString all taken from that
 * string.
 */
package unnamed;

import java.util.Arrays;

public final class Tag {
    public final String value;

    public Tag(String string2) {
        this.value = string2;
    }

    public static Tag of(String string2) {
        return new Tag(string2);
    }

    /**
     * Appends the values of all extra tags to the first, using STRING_EXTRACTOR and an empty
     * separator. Example: a with b and c gives abc. A null first value becomes the text null
     * through String.valueOf, and with no extras the result holds a copy of the first value.
     */
    public static Tag concat(Tag tag, Tag ... tagArray) {
        String string2 = String.valueOf(tag.value);
        String string3 = String.valueOf(TextJoiner.on("").join(Iterables.transform(Arrays.asList(tagArray), DispatchFunction.STRING_EXTRACTOR)));
        return new Tag(string3.length() != 0 ? string2.concat(string3) : new String(string2));
    }

    public static String stringOrNull(Tag tag) {
        return tag == null ? null : tag.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Tag) {
            Tag tag = (Tag)object;
            // The value must not be null here, since equals is called on it; hashCode has the same
            // rule.
            return this.value.equals(tag.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
