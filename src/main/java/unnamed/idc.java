package unnamed;

/**
 * Another name callers use for MultiMap; l, k and A are its spellings of put, containsKey and
 * containsEntry.
 */
public interface idc<K, V> extends MultiMap<K, V> {
    default boolean l(K key, V value) {
        return put(key, value);
    }

    default boolean k(Object key) {
        return containsKey(key);
    }

    @SuppressWarnings("unchecked")
    default boolean A(Object key, Object value) {
        return containsKey(key) && get((K) key).contains(value);
    }
}
