/*
 * Holds the shared state that links the fragment, the search view and the suggestion listeners:
 * the cache, the remote client, the single-thread executor with its pending lookup, and the lazily
 * built suggestions adapter. The listeners it is wired to read and change these public fields
 * directly, and access to the executor and pending lookup is guarded by lock. getQuery and
 * setQuery only work after the fragment has assigned searchView.
 */
package unnamed;

import android.database.MatrixCursor;
import android.support.v7.widget.SearchView;
import android.widget.CursorAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

final class SearchHelper {
    public static final String TAG = SearchHelper.class.getSimpleName();
    public final ProjectSearchFragment fragment;
    public final ProjectSearchCache cache;
    public final ProjectApiClient searchService;
    /**
     * Guards executor and pendingSearch between the fragment's onStop and QueryTextListener.
     */
    public final Object lock;
    /**
     * Set by the fragment before the adapter is built; getSuggestionsAdapter and QueryTextListener
     * both read it.
     */
    public AtomicBoolean suppressQuery;
    public SearchView searchView;
    public CursorAdapter cursorAdapter;
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> pendingSearch;

    public SearchHelper(ProjectSearchFragment fragment, ProjectSearchCache cache, ProjectApiClient projectsApi) {
        this.lock = new Object();
        this.fragment = fragment;
        // getClass() on a null argument throws immediately, so a missing cache or client fails at
        // construction.
        cache.getClass();
        this.cache = cache;
        projectsApi.getClass();
        this.searchService = projectsApi;

        this.executor = createExecutor();
    }

    /**
     * Column order must match the rows added by buildCursor and fillRecentQueries;
     * SuggestionClickListener reads projectName and projectBlob from these columns by name.
     */
    static MatrixCursor newMatrixCursor() {
        return new MatrixCursor(
                new String[]{"_id", "projectName", "projectThumbnail", "projectBlob"});
    }

    public static ScheduledExecutorService createExecutor() {
        // A single thread runs the lookups one at a time. Remove-on-cancel takes cancelled
        // debounced tasks out of the queue instead of leaving them there until their delay
        // expires.
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }

    final CharSequence getQuery() {
        if (searchView == null) {
            Log.e(TAG, "Get query called before the helper was installed.");
            return null;
        }
        return searchView.getQuery();
    }

    final void setQuery(CharSequence query, boolean isLoading) {
        if (searchView == null) {
            Log.e(TAG, "Set query called before the helper was installed.");
            return;
        }
        searchView.setQuery(query, false);
        // Focus is dropped only when nothing is loading, which hides the keyboard and the
        // drop-down.
        if (!isLoading) {
            searchView.clearFocus();
        }
    }

    public final CursorAdapter getSuggestionsAdapter() {
        // Built once and reused, so the same adapter object receives every later changeCursor
        // call.
        if (cursorAdapter != null) {
            return cursorAdapter;
        }
        String[] from = new String[]{"projectThumbnail", "projectName"};
        cursorAdapter = new ArtboardImageLoader(fragment, from,
                new int[]{R.id.projectThumbnail, R.id.projectName});

        MatrixCursor recentQueries = newMatrixCursor();
        // Recent queries are shown at first only when suppressQuery is true; otherwise the adapter
        // starts with an empty cursor.
        if (suppressQuery.get()) {
            fillRecentQueries(recentQueries);
        }
        cursorAdapter.changeCursor(recentQueries);

        return cursorAdapter;
    }

    public final void fillRecentQueries(MatrixCursor recentQueries) {
        List<String> queries = new ArrayList(cache.recentQueries.values());
        // Walks backwards from the last entry, so the most recently used query comes first. With
        // three stored queries, i goes 2, 1, 0. The map holds at most 5 entries, so the cap of 5
        // never shortens the list.
        for (int i = Math.min(5, queries.size() - 1); i >= 0; i--) {
            String query = queries.get(i);
            // Recent-query rows show the history icon and carry a null blob, which
            // SuggestionClickListener treats as text to submit.
            recentQueries.addRow(new Object[]{i, query, R.drawable.quantum_ic_history_grey600_24, null});
        }
    }
}
