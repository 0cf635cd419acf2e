package unnamed;

/**
 * Receives the outcome of a top-N refresh through a OnceSender. (Not the Insets ResultListener of
 * the same short name, whose seven callbacks serve another job.)
 */
public interface RefreshResultListener {
    /** For refreshes nobody waits on: the outcome is dropped. */
    RefreshResultListener DEFAULT = result -> {
    };

    void onResult(RefreshDataResponse result);
}
