package unnamed;

import java.util.Map;

/** Looks its input up as a key of a map; a key the map lacks gives null. */
public final class CacheLookup<K, V> implements Mapper<K, V> {
    private final Map<K, ? extends V> map;

    public CacheLookup(Map<K, ? extends V> map) {
        this.map = map;
    }

    @Override
    public final V apply(K key) {
        return map.get(key);
    }
}
