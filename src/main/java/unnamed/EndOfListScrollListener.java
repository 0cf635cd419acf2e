package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A scroll listener that notifies its listener when the list cannot scroll down any further.
 */
public final class EndOfListScrollListener extends RecyclerView.OnScrollListener {
    private final ScrollEndListener listener;

    /**
     * The listener must be non-null, because it is called without a check.
     */
    public EndOfListScrollListener(ScrollEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false at the bottom of the list. onReachedEnd fires here and
        // on every scroll event at the end, so listeners must tolerate repeats.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            listener.onReachedEnd();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Also check on every scroll, so the end is reported even without a state change.
        if (!recyclerView.canScrollVertically(1)) {
            listener.onReachedEnd();
        }
    }
}
