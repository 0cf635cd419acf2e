package unnamed;

/** Another name callers use for ImmutableMap. */
public abstract class hzo<K, V> extends ImmutableMap<K, V> {
}
