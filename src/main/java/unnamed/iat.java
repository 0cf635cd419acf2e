package unnamed;

import java.util.TreeMap;

/** Builds an iav; e puts an entry (a later one replaces an equal key) and a builds. */
public final class iat<K, V> {
    private final TreeMap<K, V> entries = new TreeMap<>();

    public final iat<K, V> e(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public final iav<K, V> a() {
        return new iav<>(new TreeMap<>(entries));
    }
}
