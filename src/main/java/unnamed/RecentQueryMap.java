package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map that keeps only the most recently used entries. */
final class RecentQueryMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize = 5;

    public RecentQueryMap() {
        // true selects access order, so reading or re-putting a query makes it the most recent.
        super(5, 0.75F, true);
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
