package unnamed;

/** Something a retry button can run again. */
public interface RetryHandler {
    void onRetry();
}
