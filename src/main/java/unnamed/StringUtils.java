/*
 * Holds two RankedResult comparators, cast through raw Comparator from ResultComparators, plus
 * small string and int helpers.
 */
package unnamed;

import java.util.Comparator;

public final class StringUtils {
    public final static Comparator<RankedResult> primaryComparator =
            (Comparator<RankedResult>) (Comparator) ResultComparators.DEFAULT_ORDER;

    public final static Comparator<RankedResult> secondaryComparator =
            (Comparator<RankedResult>) (Comparator) ResultComparators.ALTERNATE_ORDER;

    public static String joinWithSemicolons(Iterable<String> values) {
        // Orders elements under ido.a and copies them into a new sorted collection unless the
        // check below lets the input be reused. The sorted elements are then joined with ';'.
        hvh joiner = hvh.a(";");
        ido order = ido.a;
        iaz sorted;
        // Reuse the input when it is already a sorted set with the same ordering.
        if (!iep.a(order, values) || !(values instanceof iaz) || (sorted = (iaz) values).i()) {
            Object[] elements = Iterables.toArray(values);
            sorted = iaz.x(order, elements.length, elements);
        }
        return joiner.b(sorted);
    }

    public static int compareInts(int a, int b) {
        // Returns -1, 0 or 1; e.g. (3, 5) gives -1.
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
