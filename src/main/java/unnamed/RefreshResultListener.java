package unnamed;

/**
 * Receives the outcome of a top-N refresh through a OnceSender. (Not ResultListener, of the same
 * short name, whose seven callbacks follow one task from its start to its dismissal.)
 */
public interface RefreshResultListener {
    /** For refreshes nobody waits on: the outcome is dropped. */
    RefreshResultListener DEFAULT = result -> {
    };

    void onResult(RefreshDataResponse result);
}
