package unnamed;

/** Another name for {@link ByteString}. */
public class ByteSequence extends ByteString {
    ByteSequence(byte[] bytes) {
        super(bytes);
    }
}
