package unnamed;

/** The short name of {@link ByteString}, with its empty constant. */
public final class jct extends ByteString {
    public static final jct b = new jct(new byte[0]);

    private jct(byte[] bytes) {
        super(bytes);
    }
}
