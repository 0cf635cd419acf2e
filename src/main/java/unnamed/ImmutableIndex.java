package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keys each mapped to an ImmutableList2 of values, fixed once built. */
public final class ImmutableIndex<K, V> {
    @SuppressWarnings("rawtypes")
    public static final ImmutableIndex EMPTY = new ImmutableIndex<>(Collections.emptyMap());

    private final Map<K, ArrayImmutableList<V>> lists;

    private ImmutableIndex(Map<K, ArrayImmutableList<V>> lists) {
        this.lists = lists;
    }

    /** From the entries of a key-to-values map, such as a multimap's asMap().entrySet(). */
    public static <K, V> ImmutableIndex<K, V> copyOf(
            Iterable<? extends Map.Entry<? extends K, ? extends Collection<? extends V>>> entries) {
        Map<K, ArrayImmutableList<V>> lists = new LinkedHashMap<>();
        for (Map.Entry<? extends K, ? extends Collection<? extends V>> entry : entries) {
            if (!entry.getValue().isEmpty()) {
                lists.put(entry.getKey(), ImmutableList2.copyOf(entry.getValue()));
            }
        }
        return new ImmutableIndex<>(lists);
    }

    /** The key's values; empty when it has none. */
    public final ImmutableList2<V> get(K key) {
        ArrayImmutableList<V> values = lists.get(key);
        return values == null ? ImmutableList2.of() : values;
    }
}
