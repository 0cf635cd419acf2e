package unnamed;

/** Another name callers use for ListMultiMap, sized for the keys expected. */
public final class hxp<K, V> extends ListMultiMap<K, V> {
    public hxp(int expectedKeys, int expectedValuesPerKey) {
        super(expectedKeys);
    }
}
