package unnamed;

/** Wraps an error that arrived when no subscriber could take it any more. */
public final class UndeliverableWrapperException extends IllegalStateException {
    public UndeliverableWrapperException(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
