package unnamed;

import java.util.Iterator;

/** Null-safe comparisons. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** True when both hold equal elements in the same order, whatever their collection types. */
    public static boolean sameElements(Iterable<?> a, Iterable<?> b) {
        Iterator<?> first = a.iterator();
        Iterator<?> second = b.iterator();
        while (first.hasNext()) {
            if (!second.hasNext() || !equal(first.next(), second.next())) {
                return false;
            }
        }
        return !second.hasNext();
    }
}
