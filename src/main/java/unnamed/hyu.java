package unnamed;

/** Another name callers use for ListMultiMap; d is its spelling of create. */
public final class hyu<K, V> extends ListMultiMap<K, V> {
    private hyu() {
    }

    public static <K, V> hyu<K, V> d() {
        return new hyu<>();
    }
}
