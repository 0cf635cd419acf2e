package unnamed;

/** Thrown when an autocomplete session is used after it has been closed. */
public final class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
