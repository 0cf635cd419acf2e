package unnamed;

import java.util.Locale;

/** Identifier spellings: where words break and how each word is written. */
enum WordFormat {
    UPPER_UNDERSCORE('_', '_', "_") {
        @Override
        String convert(String word) {
            return word.toUpperCase(Locale.ROOT);
        }
    },
    UPPER_CAMEL('A', 'Z', "") {
        @Override
        String convert(String word) {
            return word.isEmpty() ? word
                    : word.substring(0, 1).toUpperCase(Locale.ROOT) + CaseHelper.lowerCase(word.substring(1));
        }
    },
    LOWER_UNDERSCORE('_', '_', "_") {
        @Override
        String convert(String word) {
            return CaseHelper.lowerCase(word);
        }
    },
    LOWER_HYPHEN('-', '-', "-") {
        @Override
        String convert(String word) {
            return CaseHelper.lowerCase(word);
        }
    };

    /** The characters that start a new word. */
    final Boundary wordBoundary;
    /** What stands between words. */
    final String separator;

    WordFormat(char first, char last, String separator) {
        this.wordBoundary = new Boundary(first, last);
        this.separator = separator;
    }

    abstract String convert(String word);

    /** A range of characters that mark a word boundary. */
    static final class Boundary {
        private final char first;
        private final char last;

        Boundary(char first, char last) {
            this.first = first;
            this.last = last;
        }

        /** The index of the first boundary at or after start, or -1. */
        int find(String value, int start) {
            for (int i = start; i < value.length(); i++) {
                char c = value.charAt(i);
                if (c >= first && c <= last) {
                    return i;
                }
            }
            return -1;
        }
    }
}
