package unnamed;

/**
 * The empty repeated field that messages start with. It is both an ImmutableList2 and a frozen
 * ProtoList, so it can stand in fields of either type; adding starts from mutableCopyWithCapacity.
 */
public final class EmptyList<E> extends ImmutableList2<E> implements ProtoList<E> {
    public static final EmptyList<Object> EMPTY = new EmptyList<>();
    public static final EmptyList<Object> INSTANCE = EMPTY;
    public static final EmptyList<Object> EMPTY_LIST = EMPTY;

    private EmptyList() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isModifiable() {
        return false;
    }

    @Override
    public void makeImmutable() {
    }

    @Override
    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        return new ProtoArrayList<>(capacity);
    }
}
