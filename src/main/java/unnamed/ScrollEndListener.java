/*
 * Callback that EndOfListScrollListener invokes when the list cannot scroll down any further.
 */
package unnamed;

public interface ScrollEndListener {
    void onReachedEnd();
}
