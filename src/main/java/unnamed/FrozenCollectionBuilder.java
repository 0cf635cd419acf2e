/*
 * Tallies elements into an insertion-ordered map, then hands a copy to each built collection.
 * Later addAll calls therefore never change a collection that was already built.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Counts elements, then makes a FrozenCollection of them. */
final class FrozenCollectionBuilder<E> {
    private final LinkedHashMap<E, Integer> counts;

    FrozenCollectionBuilder(int distinctElements) {
        // distinctElements only sizes the map; it is not a limit.
        counts = new LinkedHashMap<>(distinctElements);
    }

    FrozenCollectionBuilder<E> addAll(Iterable<? extends E> elements) {
        for (E element : elements) {
            // A new element starts at 1, and a repeat adds 1.
            counts.merge(element, 1, Integer::sum);
        }
        return this;
    }

    FrozenCollection<E> build() {
        return new FrozenCollection<>(new LinkedHashMap<>(counts));
    }
}
