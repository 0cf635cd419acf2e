/*
 * Each factory returns an anonymous matcher. The or and negate methods wrap existing matchers and
 * consult them on every call, while precomputed asks this matcher once per char and then answers
 * from a bit table. removeFrom uses the set the other way round, keeping what does not match.
 */
package unnamed;

import java.util.BitSet;

/** Decides whether a char belongs to a set; sets combine with or and negate. */
public abstract class CharMatcher {
    public static final CharMatcher ANY = inRange(Character.MIN_VALUE, Character.MAX_VALUE);

    public abstract boolean matches(char c);

    public static CharMatcher inRange(final char from, final char to) {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                // Both ends are included: inRange('a', 'c') matches 'a' and 'c' but not 'd'.
                return c >= from && c <= to;
            }
        };
    }

    public static CharMatcher anyOf(final CharSequence chars) {
        // The chars are copied to a String when the matcher is built, so later changes to a
        // mutable argument do not alter the set.
        final String set = chars.toString();
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return set.indexOf(c) >= 0;
            }
        };
    }

    public final CharMatcher or(final CharMatcher other) {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return CharMatcher.this.matches(c) || other.matches(c);
            }
        };
    }

    /** The same set, looked up in a table of all 65536 chars built once here. */
    public final CharMatcher precomputed() {
        final BitSet table = new BitSet(Character.MAX_VALUE + 1);
        // The counter is an int because a char counter could never pass Character.MAX_VALUE, and
        // the loop would not end.
        for (int c = Character.MIN_VALUE; c <= Character.MAX_VALUE; c++) {
            if (matches((char) c)) {
                table.set(c);
            }
        }
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return table.get(c);
            }
        };
    }

    /** The chars of the sequence that are not in this set, in order. */
    public final String removeFrom(CharSequence sequence) {
        StringBuilder kept = new StringBuilder(sequence.length());
        for (int i = 0; i < sequence.length(); i++) {
            char c = sequence.charAt(i);
            if (!matches(c)) {
                kept.append(c);
            }
        }
        return kept.toString();
    }

    public final CharMatcher negate() {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return !CharMatcher.this.matches(c);
            }
        };
    }
}
