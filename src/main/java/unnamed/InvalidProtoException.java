package unnamed;

/** The exception the runtime throws for bytes it cannot read as the expected message. */
public class InvalidProtoException extends ProtoException {
    public InvalidProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
