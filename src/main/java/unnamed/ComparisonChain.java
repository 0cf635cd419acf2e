/*
 * Chains comparisons so that the first non-tie decides. start compares each pair and, through
 * decide, returns itself on a tie or a shared Decided chain on a difference. A Decided chain
 * ignores later comparisons and reports its fixed -1 or 1, while start reports 0. For example,
 * start.compare(2, 2).compare(1, 5).compare(9, 0).result() gives -1, since the 1-to-5 step already
 * decided.
 */
package unnamed;

/**
 * Compares field by field: the first comparison that is not a tie decides, and the ones after it
 * are not looked at. Start from start (or start()), end with result().
 */
public abstract class ComparisonChain {
    public static final ComparisonChain start = new ComparisonChain() {
        @Override
        public ComparisonChain compare(int left, int right) {
            return decide(Integer.compare(left, right));
        }

        @Override
        public ComparisonChain compare(double left, double right) {
            // Double.compare treats NaN as equal to itself and above every other value, and puts
            // -0.0 below 0.0.
            return decide(Double.compare(left, right));
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public ComparisonChain compare(Comparable left, Comparable right) {
            return decide(left.compareTo(right));
        }

        @Override
        public ComparisonChain compareFalseFirst(boolean left, boolean right) {
            // Boolean.compare orders false before true, so (false, true) yields LESS.
            return decide(Boolean.compare(left, right));
        }

        @Override
        public int result() {
            return 0;
        }
    };
    private static final ComparisonChain LESS = new Decided(-1);
    private static final ComparisonChain GREATER = new Decided(1);

    public static ComparisonChain start() {
        return start;
    }

    public abstract ComparisonChain compare(int left, int right);

    public abstract ComparisonChain compare(double left, double right);

    @SuppressWarnings("rawtypes")
    public abstract ComparisonChain compare(Comparable left, Comparable right);

    public abstract ComparisonChain compareFalseFirst(boolean left, boolean right);

    public abstract int result();

    static ComparisonChain decide(int comparison) {
        // Only the sign survives: a compareTo result of 7 becomes GREATER, whose result() is 1.
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : start;
    }

    private static final class Decided extends ComparisonChain {
        private final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        public ComparisonChain compare(int left, int right) {
            // Already decided, so the arguments are never examined.
            return this;
        }

        @Override
        public ComparisonChain compare(double left, double right) {
            return this;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public ComparisonChain compare(Comparable left, Comparable right) {
            return this;
        }

        @Override
        public ComparisonChain compareFalseFirst(boolean left, boolean right) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}
