package unnamed;

/**
 * The future a Tracker completes. handle fails it with an error; delegate.handle sets its value.
 * Each returns whether it completed the future, which only the first completion does.
 */
public final class Handler {
    public final Delegate delegate = new Delegate();

    public final boolean handle(Throwable error) {
        return delegate.setException(error);
    }

    /** The settable future behind the handler. */
    public static final class Delegate extends ResultFuture<Object> {
        public final boolean handle(Object value) {
            return set(value);
        }
    }
}
