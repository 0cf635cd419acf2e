package unnamed;

/** An Action run when a stream ends or is disposed, under the name some callers use. */
public interface RetryCallback extends Action {
}
