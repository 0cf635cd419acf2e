/*
 * Elements go into an array that doubles when full; addAll grows it once for a collection, and
 * build copies out only the first count slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Collects elements for an ImmutableList2. Each build() copies, so the builder may go on growing
 * afterwards.
 */
public class ImmutableListBuilder<E> {
    private Object[] elements;
    private int count;

    public ImmutableListBuilder() {
        this(4);
    }

    ImmutableListBuilder(int expectedSize) {
        // At least one slot, since add doubles the length and 0 doubled stays 0; a size of -5 also
        // gives 1.
        elements = new Object[Math.max(expectedSize, 1)];
    }

    public final ImmutableListBuilder<E> add(E element) {
        if (count == elements.length) {
            elements = Arrays.copyOf(elements, count * 2);
        }
        elements[count++] = element;
        return this;
    }

    public final ImmutableListBuilder<E> addAll(Iterable<? extends E> more) {
        if (more instanceof Collection) {
            int needed = count + ((Collection<?>) more).size();
            if (needed > elements.length) {
                // E.g. count 3 in 4 slots, adding 10: needed 13 beats 6, so one grow to 13 spares
                // the loop's adds.
                elements = Arrays.copyOf(elements, Math.max(needed, count * 2));
            }
        }
        for (E element : more) {
            add(element);
        }
        return this;
    }

    public final ArrayImmutableList<E> build() {
        // An empty builder gives the shared empty list.
        return count == 0 ? ImmutableList2.of() : new ArrayImmutableList<>(Arrays.copyOf(elements, count));
    }
}
