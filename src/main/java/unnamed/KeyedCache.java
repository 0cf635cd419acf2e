package unnamed;

/** Another name callers use for MultiMap. */
public interface KeyedCache<K, V> extends KeyedMultimap<K, V> {
}
