/*
 * Keeps a repeated int field in an int array plus a count of used slots, boxing values only for
 * the List view. Writes go through addInt, which throws once makeImmutable has run. A frozen list
 * is grown by taking mutableCopyWithCapacity, a new writable list with the same values. EMPTY is
 * one frozen, zero-capacity list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** A repeated int field kept as an int array, frozen when its message is built. */
public class ProtoIntArrayList extends AbstractList<Integer> implements RepeatedIntField {
    public static final ProtoIntArrayList EMPTY = frozen(new ProtoIntArrayList(0));

    private int[] values;
    private int size;
    private boolean modifiable = true;

    public ProtoIntArrayList(int capacity) {
        values = new int[capacity];
    }

    static <L extends ProtoIntArrayList> L frozen(L list) {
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
    public int size() {
        return size;
    }

    @Override
    public int getInt(int index) {
        // Slots past size are spare capacity, so they are rejected even when the array is longer.
        if (index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        return values[index];
    }

    @Override
    public Integer get(int index) {
        return getInt(index);
    }

    @Override
    public void addInt(int value) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        if (size == values.length) {
            // When full, capacity doubles with a floor of 10, so starting from 0 slots a first add
            // gives 10, then 20.
            values = Arrays.copyOf(values, Math.max(10, size * 2));
        }
        values[size++] = value;
        modCount++;
    }

    @Override
    public boolean add(Integer value) {
        addInt(value);
        return true;
    }

    @Override
    public ProtoIntArrayList mutableCopyWithCapacity(int capacity) {
        ProtoIntArrayList copy = new ProtoIntArrayList(Math.max(capacity, size));
        System.arraycopy(values, 0, copy.values, 0, size);
        copy.size = size;
        return copy;
    }
}
