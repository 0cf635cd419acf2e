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

    /**
     * True when both are null or hold equal elements in the same order, whatever their collection
     * types. Clearing a layer passes null (AnnotationOverlay.clearAnnotations).
     */
    public static boolean sameElements(Iterable<?> a, Iterable<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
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
