package unnamed;

/** Another name for {@link ProtoArrayList}, with its empty constant. */
public class ProtobufArrayList<E> extends ProtoArrayList<E> {
    public static final ProtobufArrayList<Object> EMPTY_LIST = frozen(new ProtobufArrayList<>(0));

    public ProtobufArrayList(int capacity) {
        super(capacity);
    }
}
