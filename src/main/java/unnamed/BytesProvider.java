package unnamed;

/** Supplies the bytes of a logged event when it is sent. */
public interface BytesProvider {
    byte[] getBytes();
}
