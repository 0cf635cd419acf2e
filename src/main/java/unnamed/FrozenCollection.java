/*
 * An unmodifiable collection that stores one count per distinct element in first-insertion order.
 * size is the sum of all counts, computed once in the constructor, and iteration yields each
 * element as many times as its count. FrozenCollectionBuilder supplies the map, already copied, so
 * no one else holds a reference to it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An unmodifiable counted collection, in first-insertion order of its distinct elements. */
final class FrozenCollection<E> extends AbstractCollection<E> implements SizedCollection<E> {
    private final Map<E, Integer> counts;
    private final int size;

    FrozenCollection(LinkedHashMap<E, Integer> counts) {
        // The map is wrapped, not copied, so it must not change after construction.
        // FrozenCollectionBuilder meets this by passing in a fresh copy.
        this.counts = Collections.unmodifiableMap(counts);
        int total = 0;
        for (int count : counts.values()) {
            total += count;
        }
        this.size = total;
    }

    // Already unmodifiable: nothing is left to freeze, so copying it again would be waste.
    void freeze() {
    }

    @Override
    public Set<E> entries() {
        // A read-only view of the distinct elements, in first-insertion order.
        return counts.keySet();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<Map.Entry<E, Integer>> entries = counts.entrySet().iterator();
        // Example: counts {a=2, b=1} make next() return a, a, b. left holds how many more times
        // element is still to be returned.
        return new Iterator<E>() {
            private E element;
            private int left;

            @Override
            public boolean hasNext() {
                return left > 0 || entries.hasNext();
            }

            @Override
            public E next() {
                // When the current element is used up, the next entry is loaded. Past the last
                // entry, the map iterator's next() throws NoSuchElementException.
                if (left == 0) {
                    Map.Entry<E, Integer> entry = entries.next();
                    element = entry.getKey();
                    left = entry.getValue();
                }
                left--;
                return element;
            }
        };
    }
}
