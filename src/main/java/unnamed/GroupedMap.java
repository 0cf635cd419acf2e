package unnamed;

/** Another name callers use for MultiMap. */
public interface GroupedMap<K, V> extends MultiMap<K, V> {
}
