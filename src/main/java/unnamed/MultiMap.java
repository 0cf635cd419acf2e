package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Keys each mapped to a list of values. MutableMultiMap, KeyedMultimap, KeyedCache, MultiValueMap
 * and GroupedMap are other names callers use for it; ListMultiMap is the one that holds data.
 */
public interface MultiMap<K, V> {
    /** The key's values, empty when it has none; adding to the list adds to the multimap. */
    List<V> get(K key);

    boolean put(K key, V value);

    /** Drops one occurrence of the pair; true if it was there. */
    boolean remove(Object key, Object value);

    /** Drops the key and returns the values it had. */
    List<V> removeAll(Object key);

    boolean containsKey(Object key);

    /** The keys that have at least one value. */
    Set<K> keySet();

    /** Every value, key by key. */
    Collection<V> values();

    void clear();

    /** The number of values, counted over all keys. */
    int size();

    /**
     * Whether this is loaded content: a multimap that a load delivers is, even with no entries (a
     * file with no comments yet), as against a load that delivered nothing.
     */
    default boolean hasContent() {
        return true;
    }
}
