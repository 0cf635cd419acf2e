package unnamed;

/** Another name for {@link ProtoIntArrayList}, with its empty constant. */
public class ExtensionRegistry2 extends ProtoIntArrayList {
    public static final ExtensionRegistry2 EMPTY = frozen(new ExtensionRegistry2(0));

    public ExtensionRegistry2(int capacity) {
        super(capacity);
    }
}
