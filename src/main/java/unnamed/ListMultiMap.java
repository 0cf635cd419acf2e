/*
 * Maps each key to a list of values, keys kept in first-put order by a LinkedHashMap, with a
 * running count of all values. Writes go through the live per-key list that get returns, or
 * through remove, removeAll and clear; each keeps size equal to the sum of the list sizes and
 * drops a key once its last value is removed, so containsKey and keySet follow the keys that hold
 * values.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * A MultiMap keeping each key's values in a list, keys in the order first put. Not thread-safe.
 * hxp and hyu are other names callers use for it.
 */
public class ListMultiMap<K, V> implements MutableMultiMap<K, V>, KeyedCache<K, V>,
        MultiValueMap<K, V>, GroupedMap<K, V>, hwo<K, V> {
    private final LinkedHashMap<K, List<V>> map;
    private int size;

    ListMultiMap() {
        map = new LinkedHashMap<>();
    }

    ListMultiMap(int expectedKeys) {
        // Sizes the table so expectedKeys fit under the default 0.75 load factor without
        // rehashing: 30 keys ask for 41, which the map rounds up to 64; small counts still get 16.
        map = new LinkedHashMap<>(Math.max(expectedKeys * 4 / 3 + 1, 16));
    }

    public static <K, V> ListMultiMap<K, V> create() {
        return new ListMultiMap<>();
    }

    /** A live view: a key enters the map with its first value and leaves with its last. */
    @Override
    public final List<V> get(final K key) {
        return new AbstractList<V>() {
            @Override
            public V get(int index) {
                return values().get(index);
            }

            @Override
            public int size() {
                return values().size();
            }

            // AbstractList's add(value) ends up here at index size(), which is how put appends;
            // the key's list is created with its first value.
            @Override
            public void add(int index, V value) {
                List<V> values = map.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    map.put(key, values);
                }
                values.add(index, value);
                size++;
            }

            @Override
            public V set(int index, V value) {
                return values().set(index, value);
            }

            @Override
            public V remove(int index) {
                List<V> values = map.get(key);
                V removed = values.remove(index);
                size--;
                // Dropping the emptied list keeps containsKey false for a key with no values left.
                if (values.isEmpty()) {
                    map.remove(key);
                }
                return removed;
            }

            private List<V> values() {
                List<V> values = map.get(key);
                return values == null ? Collections.<V>emptyList() : values;
            }
        };
    }

    @Override
    public final boolean put(K key, V value) {
        return get(key).add(value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        List<V> values = map.get(key);
        if (values == null || !values.remove(value)) {
            return false;
        }
        size--;
        if (values.isEmpty()) {
            map.remove(key);
        }
        return true;
    }

    @Override
    public final List<V> removeAll(Object key) {
        // The caller gets the removed list itself, which the multimap no longer holds.
        List<V> values = map.remove(key);
        if (values == null) {
            return Collections.emptyList();
        }
        size -= values.size();
        return values;
    }

    @Override
    public final boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public final Set<K> keySet() {
        return Collections.unmodifiableSet(map.keySet());
    }

    /** A copy, so it stays as it is while the multimap changes. */
    @Override
    public final List<V> values() {
        // Presized with the running total, then filled key by key in key order.
        List<V> all = new ArrayList<>(size);
        for (List<V> values : map.values()) {
            all.addAll(values);
        }
        return all;
    }

    @Override
    public final void clear() {
        map.clear();
        size = 0;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
