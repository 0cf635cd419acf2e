package unnamed;

import java.util.LinkedHashMap;

/**
 * Collects entries for an ImmutableMap; a later put of a key replaces its value. Each build()
 * copies.
 */
public class MapBuilder<K, V> {
    private final LinkedHashMap<K, V> entries;

    MapBuilder() {
        entries = new LinkedHashMap<>();
    }

    MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(Math.max(expectedSize * 4 / 3 + 1, 16));
    }

    public final MapBuilder<K, V> put(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public final RegularCache<K, V> build() {
        return entries.isEmpty() ? ImmutableMap.of() : new RegularCache<>(new LinkedHashMap<>(entries));
    }
}
