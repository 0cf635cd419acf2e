package unnamed;

/** Another name callers use for MapBuilder; c and a are its spellings of put and build. */
public class hzk<K, V> extends MapBuilder<K, V> {
    hzk() {
    }

    hzk(int expectedSize) {
        super(expectedSize);
    }

    public final hzk<K, V> c(K key, V value) {
        put(key, value);
        return this;
    }

    public final RegularCache<K, V> a() {
        return build();
    }
}
