package unnamed;

import java.util.EnumMap;

/** An ImmutableMap over enum keys, read through the EnumMap it is given. */
public final class EnumCache<K extends Enum<K>, V> extends RegularCache<K, V> {
    public EnumCache(EnumMap<K, V> map) {
        super(map);
    }
}
