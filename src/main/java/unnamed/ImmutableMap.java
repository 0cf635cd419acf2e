package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that refuses change (AbstractMap's put throws, and its entry set is an ImmutableSet),
 * iterating in the order its keys were first put. hzo and Cache are other names callers use for it;
 * the factories hand out RegularCache, which lies below them all. g/h are hzo's spellings of
 * of/builder.
 */
public abstract class ImmutableMap<K, V> extends AbstractMap<K, V> {

    @SuppressWarnings("unchecked")
    public static <K, V> RegularCache<K, V> of() {
        return (RegularCache<K, V>) RegularCache.EMPTY;
    }

    public static <K, V> RegularCache<K, V> of(K key, V value) {
        return ImmutableMap.<K, V>builder().put(key, value).build();
    }

    public static <K, V> RegularCache<K, V> g(K key, V value) {
        return of(key, value);
    }

    /** An ImmutableMap is returned as it is; anything else is copied. */
    @SuppressWarnings("unchecked")
    public static <K, V> RegularCache<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if (map instanceof RegularCache) {
            return (RegularCache<K, V>) map;
        }
        return new RegularCache<>(new LinkedHashMap<>(map));
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static <K, V> Builder<K, V> h() {
        return builder();
    }

    public static <K, V> Builder<K, V> newMapBuilder(int expectedSize) {
        return new Builder<>(expectedSize);
    }

    public static final class Builder<K, V> extends hzk<K, V> {
        Builder() {
        }

        Builder(int expectedSize) {
            super(expectedSize);
        }
    }
}
