/*
 * Keeps a message's map field as an insertion-ordered LinkedHashMap that can be frozen: once
 * makeImmutable runs, put, putAll, remove and clear throw UnsupportedOperationException.
 * ProtoMessage2.mergeFrom never edits a map in place; it merges into a mutableCopy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A message's map field: frozen when its message is built; a builder edits a mutableCopy(). */
public class ProtoMap<K, V> extends LinkedHashMap<K, V> {
    @SuppressWarnings("rawtypes")
    public static final ProtoMap EMPTY = new ProtoMap<>().frozen();

    public boolean isMutable = true;

    ProtoMap<K, V> frozen() {
        makeImmutable();
        return this;
    }

    public final void makeImmutable() {
        isMutable = false;
    }

    public final ProtoMap2<K, V> mutableCopy() {
        // The copy is new, so it is still mutable and its putAll passes checkMutable; keys keep
        // this map's order.
        ProtoMap2<K, V> copy = new ProtoMap2<>();
        copy.putAll(this);
        return copy;
    }

    private void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
