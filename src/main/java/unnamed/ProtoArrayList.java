/*
 * A List backed by an ArrayList with a one-way modifiable flag. After makeImmutable runs, add, set
 * and remove throw UnsupportedOperationException while get and size keep working.
 * mutableCopyWithCapacity gives back a modifiable list with the same elements.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** The growable repeated field; frozen by makeImmutable() when its message is built. */
public class ProtoArrayList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * EMPTY is frozen at class load, so adding to it throws; callers needing to add must take a
     * mutable copy first.
     */
    public static final ProtoArrayList<Object> EMPTY = frozen(new ProtoArrayList<>(0));

    private final ArrayList<E> elements;
    private boolean modifiable = true;

    public ProtoArrayList(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    static <L extends ProtoArrayList<?>> L frozen(L list) {
        list.makeImmutable();
        return list;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        // Capacity is at least the current size, so asking for 0 on a five-element list still
        // allocates room for five.
        ProtoArrayList<E> copy = new ProtoArrayList<>(Math.max(capacity, size()));
        // The copy holds the same element references, so elements are shared, not duplicated.
        copy.elements.addAll(elements);
        return copy;
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        elements.add(index, element);
        // modCount rises on add and remove so AbstractList iterators fail fast; set leaves it
        // unchanged because the size stays the same.
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        checkModifiable();
        modCount++;
        return elements.remove(index);
    }
}
