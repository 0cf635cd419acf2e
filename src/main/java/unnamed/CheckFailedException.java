package unnamed;

/** Thrown by HashUtil.verify when the verified condition is false. */
public final class CheckFailedException extends RuntimeException {
    public CheckFailedException() {
    }

    public CheckFailedException(String message) {
        super(message);
    }
}
