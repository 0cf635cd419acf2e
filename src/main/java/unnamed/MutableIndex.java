package unnamed;

import java.util.Collection;
import java.util.Map;

/** Keys each mapped to a growing list of values; the builder side of ImmutableIndex. */
public interface MutableIndex<K, V> {
    void put(K key, V value);

    boolean containsEntry(K key, V value);

    boolean isEmpty();

    /** A live view: each key that has values, with its values in insertion order. */
    Map<K, Collection<V>> asMap();
}
