package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A set that refuses change and keeps its elements sorted by its comparator, with no two elements
 * comparing equal. x builds one; i tells whether it is a view onto a larger set.
 */
public final class iaz<E> extends iam<E> {
    private final Comparator<? super E> comparator;
    private final List<E> elements;

    private iaz(Comparator<? super E> comparator, List<E> elements) {
        this.comparator = comparator;
        this.elements = elements;
    }

    /**
     * The first n of contents, sorted by comparator. Of elements that compare equal, the first one
     * in contents is kept.
     */
    @SuppressWarnings("unchecked")
    public static <E> iaz<E> x(Comparator<? super E> comparator, int n, Object... contents) {
        List<E> sorted = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            sorted.add((E) contents[i]);
        }
        // A stable sort keeps equal elements in their order, so the first of each run is kept.
        Collections.sort(sorted, comparator);
        List<E> unique = new ArrayList<>(sorted.size());
        for (E element : sorted) {
            if (unique.isEmpty() || comparator.compare(unique.get(unique.size() - 1), element) != 0) {
                unique.add(element);
            }
        }
        return new iaz<>(comparator, Collections.unmodifiableList(unique));
    }

    public final Comparator<? super E> comparator() {
        return comparator;
    }

    /** Whether this set is a view onto a larger one; every set here is built by copying, so no. */
    final boolean i() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean contains(Object o) {
        if (o == null) {
            return false;
        }
        try {
            return Collections.binarySearch(elements, (E) o, comparator) >= 0;
        } catch (ClassCastException e) {
            // An object of another type can't be in the set.
            return false;
        }
    }

    @Override
    public final Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }
}
