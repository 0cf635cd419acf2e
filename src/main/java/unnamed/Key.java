package unnamed;

/**
 * A typed key: names a V looked up by a K. Keys are compared by identity, so each constant is its
 * own key; nothing reads members from it.
 */
public final class Key<K, V> {
}
