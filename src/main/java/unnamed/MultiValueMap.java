package unnamed;

/** Another name callers use for MultiMap. */
public interface MultiValueMap<K, V> extends MultiMap<K, V> {
}
