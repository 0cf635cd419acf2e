package unnamed;

/** Another name callers use for MultiMap. */
public interface KeyedMultimap<K, V> extends MultiMap<K, V> {
}
