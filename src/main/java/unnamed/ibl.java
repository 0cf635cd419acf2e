package unnamed;

import java.util.NoSuchElementException;

/** Iterates over the first length elements of an array, in order. */
public final class ibl<E> extends ifi<E> {
    /** The iterator over no elements. */
    public static final ifi a = new ibl<>(new Object[0], 0);

    private final E[] array;
    private final int length;
    private int index;

    public ibl(E[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final boolean hasNext() {
        return index < length;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
