package unnamed;

import java.util.LinkedHashMap;
import java.util.TreeMap;

/**
 * An immutable map iterating in its keys' natural order (a sorted ImmutableMap); c holds the
 * values in that order and n() starts a builder.
 */
public final class iav<K, V> extends RegularCache<K, V> {
    public final hyx<V> c;

    iav(TreeMap<K, V> sorted) {
        super(new LinkedHashMap<>(sorted));
        this.c = ImmutableList2.copyOf(sorted.values());
    }

    public static <K extends Comparable<? super K>, V> iat<K, V> n() {
        return new iat<>();
    }
}
