package unnamed;

/** Another name for {@link jci}. */
public class ProtoException extends jci {
    public ProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
