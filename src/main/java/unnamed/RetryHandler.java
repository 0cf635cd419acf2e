package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Something a retry button can run again; run as a stream's completion action, it retries. A
 * pull on the screen's SwipeRefreshLayout refreshes it too.
 */
public interface RetryHandler extends Action, SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();

    @Override
    default void run() {
        onRefresh();
    }
}
