package unnamed;

/** Reads a message of one class from bytes (Parser and MessageParser are other names). */
public interface jdk<M> {
    M parseFrom(byte[] bytes) throws InvalidProtoException;
}
