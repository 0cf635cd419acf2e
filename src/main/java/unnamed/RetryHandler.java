package unnamed;

/** Something a retry button can run again; run as a stream's completion action, it retries. */
public interface RetryHandler extends Action {
    void onRefresh();

    @Override
    default void run() {
        onRefresh();
    }
}
