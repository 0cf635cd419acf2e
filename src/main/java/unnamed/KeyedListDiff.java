package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Diffs two lists of keyed health-stats entries: each entry of the later list is diffed against
 * the earlier entry with the same key (or taken whole when there is none); unchanged ones drop out.
 */
abstract class KeyedListDiff<T> {
    abstract ResourceKey keyOf(T item);

    /** now minus before (before may be null); null when nothing is left. */
    abstract T diffItem(T now, T before);

    final ProtoList<T> diff(List<T> now, List<T> before) {
        Map<String, T> earlier = new HashMap<>();
        for (T item : before) {
            earlier.put(key(item), item);
        }
        ProtoList<T> result = new ProtoArrayList<>(now.size());
        for (T item : now) {
            T delta = diffItem(item, earlier.get(key(item)));
            if (delta != null) {
                result.add(delta);
            }
        }
        return result;
    }

    private String key(T item) {
        ResourceKey key = keyOf(item);
        return key == null ? "" : key.key;
    }
}
