package unnamed;

/**
 * Thrown to retry a task on a new API.
 */
public final class NewApiAvailableException extends RuntimeException {

    /**
     * Unchecked, so it passes through callers without throws clauses. The message is always the
     * same.
     */
    public NewApiAvailableException() {
        super("New API available");
    }
}
