package unnamed;

/** Another name callers use for MultiMap. */
public interface MutableMultiMap<K, V> extends MultiMap<K, V> {
}
