package unnamed;

/** Builds a map of values by a key computed from each of them. */
public final class IndexUtil {
    private IndexUtil() {
    }

    /**
     * Each value under keyFunction's key for it, in the order the values come. A later value
     * whose key was already seen replaces the earlier one.
     */
    public static <K, V> RegularCache<K, V> index(Iterable<V> values,
            Mapping<? super V, K> keyFunction) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();
        for (V value : values) {
            builder.put(keyFunction.apply(value), value);
        }
        return builder.build();
    }
}
