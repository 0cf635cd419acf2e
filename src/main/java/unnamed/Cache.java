package unnamed;

/** Another name callers use for ImmutableMap. */
public abstract class Cache<K, V> extends hzo<K, V> {
}
