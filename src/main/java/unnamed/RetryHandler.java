package unnamed;

/** Something a retry button can run again; run as a stream's completion action, it retries. */
public interface RetryHandler extends Action {
    void onRetry();

    @Override
    default void run() {
        onRetry();
    }
}
