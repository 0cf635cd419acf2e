/*
 * A fixed-size list that reads straight from the array it wraps.
 */
package unnamed;

/** The one concrete ImmutableList2: an array nobody else holds. */
public final class ArrayImmutableList<E> extends ImmutableItemList<E> {
    private final Object[] array;
    public final int size;

    /**
     * The array is kept uncopied, and size is fixed at its length here.
     */
    ArrayImmutableList(Object[] array) {
        this.array = array;
        this.size = array.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException.
        return (E) array[index];
    }

    @Override
    public final int size() {
        return size;
    }
}
