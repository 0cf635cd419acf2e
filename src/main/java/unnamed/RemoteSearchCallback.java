/*
 * Receives the remote suggestion result for one SearchQueryRunnable query. It stores the result in
 * the cache, or drops the entry when the result is null. If the search text still equals that
 * query, it builds a suggestion cursor and posts a CursorSwapRunnable to the search view.
 * onComplete and onError both stop the suggestion timer started by the runnable.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

final class RemoteSearchCallback extends BaseAsyncTask {
    final SearchQueryRunnable request;
    final TimerMetric startTrace;

    public RemoteSearchCallback(SearchQueryRunnable searchQueryRunnable, TimerMetric startTrace) {
        this.request = searchQueryRunnable;
        this.startTrace = startTrace;
    }

    @Override
    public final void onNext(Object message) {
        ListProjectsResponse result = (ListProjectsResponse) message;
        ProjectSearchCache cache = request.helper.cache;
        String query = request.query;
        // A null result removes any earlier entry, so isCached reports false for that query
        // afterwards.
        if (query != null) {
            if (result == null) {
                cache.projectsByQuery.remove(query);
            } else {
                cache.projectsByQuery.put(query, result);
            }
        }
        // Ignore results for a query the user has already changed.
        if (!ObjectUtils.equal(request.query, request.helper.searchView.getQuery().toString())) {
            return;
        }

        // Built from the entry just stored, so it is null when the result was null.
        Cursor cursor = cache.buildCursor(request.query);

        // Posting runs the swap on the view's thread, where the adapter may be changed.
        request.helper.searchView.post(new CursorSwapRunnable(this, cursor));
    }

    @Override
    public final void onComplete() {
        // Stops the timer for the same start trace the runnable recorded.
        request.helper.fragment.stopTimerFor(
                TraceSections.SEARCH_SUGGESTIONS_LOADING, startTrace);
    }

    @Override
    public final void onError(Throwable throwable) {
        request.helper.fragment.stopTimerFor(
                TraceSections.SEARCH_SUGGESTIONS_LOADING, startTrace);
        Log.e(SearchHelper.TAG, "Error searching", throwable);
    }
}
