/*
 * Answers get, containsKey and size straight from the wrapped map, and builds its entry set on the
 * first request, then reuses it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

/** The concrete ImmutableMap: reads go to a map nobody else holds. */
public class RegularCache<K, V> extends Cache<K, V> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final RegularCache EMPTY = new RegularCache(Collections.emptyMap());

    private final Map<K, V> map;
    /**
     * Null until entrySet first runs; after that every call returns this same set, holding the
     * map's entries as they were at that first call.
     */
    private ImmutableSet<Map.Entry<K, V>> entries;

    RegularCache(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public final V get(Object key) {
        return map.get(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public final int size() {
        return map.size();
    }

    /** The entries, each a copy that refuses setValue. */
    @Override
    public final ImmutableSet<Map.Entry<K, V>> entrySet() {
        if (entries == null) {
            ImmutableSet.Builder<Map.Entry<K, V>> builder = ImmutableSet.builder();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                // Each entry is copied into a SimpleImmutableEntry, whose setValue throws, so no
                // entry of the set can write back into the map.
                builder.add(new AbstractMap.SimpleImmutableEntry<>(entry));
            }
            entries = builder.build();
        }
        return entries;
    }
}
