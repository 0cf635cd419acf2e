package unnamed;

import java.util.List;

/** Another name callers use for MultiMap; y and c_2 are its spellings of isEmpty and get. */
public interface iei<K, V> extends MultiMap<K, V> {
    default boolean y() {
        return size() == 0;
    }

    default List<V> c_2(K key) {
        return get(key);
    }
}
