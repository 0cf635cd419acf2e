package unnamed;

/** The short name of {@link ProtoIntArrayList} (as ExtensionRegistry2 is), with its empty constant. */
public class jbw extends ProtoIntArrayList {
    public static final jbw b = frozen(new jbw(0));

    public jbw(int capacity) {
        super(capacity);
    }
}
