/*
 * Static state behind CacheBucket.forSession: the current key and its buckets.
 */
package unnamed;

import android.util.SparseArray;

final class CacheEntry {
    public SparseArray<CacheBucket> buckets;
    public String key;

    public CacheEntry() {
    }
}
