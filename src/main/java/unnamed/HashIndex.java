/*
 * Indexes values by key as lists held in a HashMap. Each key's list is created on its first put,
 * and the map itself is exposed as the view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** MutableIndex over a HashMap of ArrayLists, sized for the expected keys and values per key. */
final class HashIndex<K, V> implements MutableIndex<K, V> {
    private final Map<K, Collection<V>> lists;
    private final int expectedValuesPerKey;

    HashIndex(int expectedKeys, int expectedValuesPerKey) {
        this.lists = new HashMap<>(expectedKeys);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public final void put(K key, V value) {
        // Duplicates are kept: the same value put twice under one key appears twice in that key's
        // list.
        lists.computeIfAbsent(key, k -> new ArrayList<>(expectedValuesPerKey)).add(value);
    }

    @Override
    public final boolean containsEntry(K key, V value) {
        Collection<V> values = lists.get(key);
        return values != null && values.contains(value);
    }

    @Override
    public final boolean isEmpty() {
        return lists.isEmpty();
    }

    @Override
    public final Map<K, Collection<V>> asMap() {
        // Returns the backing map, not a copy, so changes made through it alter the index.
        return lists;
    }
}
