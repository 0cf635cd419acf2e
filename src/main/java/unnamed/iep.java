package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

/** Helpers over iterables kept in a sorted order. */
public final class iep {
    private iep() {
    }

    /**
     * Whether elements is sorted by comparator: a SortedSet or iaz whose comparator equals it. A
     * SortedSet without a comparator counts as sorted by the natural ordering (ido.a).
     */
    public static boolean a(Comparator<?> comparator, Iterable<?> elements) {
        Comparator<?> other;
        if (elements instanceof SortedSet) {
            other = ((SortedSet<?>) elements).comparator();
            if (other == null) {
                other = ido.a;
            }
        } else if (elements instanceof iaz) {
            other = ((iaz<?>) elements).comparator();
        } else {
            return false;
        }
        return comparator.equals(other);
    }
}
