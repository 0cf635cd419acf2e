/*
 * Hands out one CacheBucket per component type, all kept in a single static CacheEntry that every
 * caller shares. When the component's key differs from the stored key, every bucket is dropped and
 * the map starts again for the new key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CacheBucket {
    static {
        // Evaluated but unused.
        TimeUnit.HOURS.toMillis(12L);
    }

    /**
     * Fourteen days in milliseconds: 1,209,600,000.
     */
    public static final long MAX_AGE = TimeUnit.DAYS.toMillis(14);
    private static final CacheEntry cache = new CacheEntry();
    public List<ContactGroup> contacts = new ArrayList<ContactGroup>();
    public long lastUpdated;

    private CacheBucket() {
    }

    public static CacheBucket forSession(ComponentB component) {
        CacheEntry cache = CacheBucket.cache;
        if (!TextUtils.equals(cache.key, component.getKey())) {
            cache.buckets = new SparseArray<>();
            cache.key = component.getKey();
        }
        // The slot is the type minus one, so type 1 uses slot 0. A missing bucket is created and
        // stored, so later calls get the same object.
        CacheBucket bucket = cache.buckets.get(component.getType() - 1);
        if (bucket == null) {
            CacheBucket newBucket = new CacheBucket();
            cache.buckets.put(component.getType() - 1, newBucket);
            return newBucket;
        } else {
            return bucket;
        }
    }
}
