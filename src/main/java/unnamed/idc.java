package unnamed;

/** Another name callers use for MultiMap; l and k are its spellings of put and containsKey. */
public interface idc<K, V> extends MultiMap<K, V> {
    default boolean l(K key, V value) {
        return put(key, value);
    }

    default boolean k(Object key) {
        return containsKey(key);
    }
}
