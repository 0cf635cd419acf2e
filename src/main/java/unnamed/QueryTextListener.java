/*
 * Drives the suggestion drop-down from the text in the SearchView. Empty text lists recent
 * queries, and cached text lists the cached projects. Any other text schedules a remote lookup
 * with SearchQueryRunnable on the helper's executor, 125 ms later, replacing any lookup still
 * pending, so only the last keystroke in a burst reaches the network. Submitting a query records
 * it as recent and runs the fragment's full search.
 */
package unnamed;

import android.database.MatrixCursor;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class QueryTextListener implements SearchView.OnQueryTextListener {
    final SearchHelper helper;

    public QueryTextListener(SearchHelper searchHelper) {
        helper = searchHelper;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // getAndSet returns the previous value. When it was false, this one call is swallowed and
        // reported as handled, and every later call proceeds.
        if (helper.suppressQuery.getAndSet(true)) {
            SearchHelper searchHelper = helper;
            if (TextUtils.isEmpty(newText)) {
                MatrixCursor recentQueries = SearchHelper.newMatrixCursor();
                searchHelper.fillRecentQueries(recentQueries);
                searchHelper.getSuggestionsAdapter().changeCursor(recentQueries);
            } else if (searchHelper.cache.isCached(newText)) {
                searchHelper.getSuggestionsAdapter().changeCursor(
                        searchHelper.cache.buildCursor(newText));
                String.format(
                        Locale.ENGLISH, "Query results for '%s' loaded from cache.", newText);
            } else {
                // Debounce remote lookups while the user is typing.
                synchronized (searchHelper.lock) {
                    ScheduledFuture future = searchHelper.pendingSearch;
                    // Cancels the previous lookup. Typing "a" then "ab" within 125 ms leaves only
                    // the "ab" lookup to run.
                    if (future != null && (!future.isCancelled() || !searchHelper.pendingSearch.isDone())) {
                        searchHelper.pendingSearch.cancel(true);
                    }
                    ScheduledExecutorService executor = searchHelper.executor;
                    // After onStop the executor is null, and a shut-down executor cannot accept
                    // tasks, so no lookup is scheduled in either case.
                    if (executor != null && (!executor.isShutdown() && !searchHelper.executor.isTerminated())) {
                        searchHelper.pendingSearch = searchHelper.executor.schedule(
                                new SearchQueryRunnable(searchHelper, newText), 125L, TimeUnit.MILLISECONDS);
                    }
                }
            }

            // Returning false lets the SearchView also apply its default handling.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        SearchHelper searchHelper = helper;
        if (!StringUtil.isNullOrEmpty(query)) {
            // The query is recorded before searching, so it appears among the recent suggestions
            // next time. Clearing focus closes the drop-down.
            searchHelper.cache.addRecentQuery(query);
            searchHelper.fragment.search(query);
            searchHelper.searchView.clearFocus();
        }
        return false;
    }
}
