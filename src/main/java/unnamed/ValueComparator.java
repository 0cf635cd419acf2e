package unnamed;

/**
 * Comparator that prefers longer tokens with a stable tie-break on value.
 */
final class ValueComparator extends Ordering<Token> {
    @Override
    public final int compare(Token left, Token right) {
        return ComparisonChain.start()
                .compare(right.value.length(), left.value.length())
                .compare(left.value, right.value)
                .result();
    }

    public ValueComparator() {}
}
