package unnamed;

/** The short name of {@link ProtobufArrayList}, with its empty constant. */
public class jdn<E> extends ProtobufArrayList<E> {
    public static final jdn<Object> b = frozen(new jdn<>(0));

    public jdn(int capacity) {
        super(capacity);
    }
}
