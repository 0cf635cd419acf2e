/*
 * Holds, for the signed-in account, remote project search results keyed by query text and a short
 * list of recent queries. It registers for account changes on construction and starts loading
 * query history from disk. Both maps are cleared when the account is removed. buildCursor turns a
 * cached result into suggestion rows using the SearchHelper column layout.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProjectSearchCache implements AccountChangeListener {
    public static final String HISTORY_DIR;
    public static final String TAG;

    static {
        String separatorChar = File.separator;
        String sep = File.separator;

        // The capacity is the two separator lengths plus 6, the length of "search".
        StringBuilder stringBuilder = new StringBuilder(sep.length() + 6 + separatorChar.length());
        stringBuilder.append(separatorChar).append("search").append(sep);

        HISTORY_DIR = stringBuilder.toString();

        TAG = ProjectSearchCache.class.getSimpleName();
    }

    /**
     * Wrapped with synchronizedMap so that single get, put and remove calls from the suggestion
     * callbacks and the fragment are serialized.
     */
    public final Map<String, ListProjectsResponse> projectsByQuery = Collections.synchronizedMap(new HashMap());
    /**
     * Queries are stored as both key and value, so values() yields the query strings in access
     * order.
     */
    public final LinkedHashMap<String, String> recentQueries = new RecentQueryMap();
    public File historyFile;

    public ProjectSearchCache(@ApplicationContext Context context, AccountController accountController) {
        accountController.addListener(this);

        // The load runs asynchronously, so recentQueries can still be empty, or can be filling,
        // right after construction.
        new HistoryLoadTask(this, context).execute(new Void[0]);
    }

    @Override
    public final void onAccountRemoved() {
        projectsByQuery.clear();
        recentQueries.clear();
    }

    @Override
    public final void onAccountAdded() {
    }

    public final boolean isCached(String query) {
        // A null query is never cached; a key mapped to null also counts as not cached.
        return query != null && projectsByQuery.get(query) != null;
    }

    public final Cursor buildCursor(String query) {
        ListProjectsResponse results = projectsByQuery.get(query);
        if (results == null) {
            return null;
        }

        // Each row holds the running index as _id, the project title as projectName, the owner
        // email in the projectThumbnail column, and the serialized project as projectBlob, which
        // SuggestionClickListener parses back.
        MatrixCursor cursor = SearchHelper.newMatrixCursor();

        int index = 0;
        for (final Project2 project : results.projects) {
            Object[] row = new Object[]{
                    index++,
                    project.title,
                    project.ownerEmail,
                    project.toByteArray()
            };
            cursor.addRow(row);
        }

        return cursor;
    }

    public final void addRecentQuery(String query) {
        recentQueries.put(query, query);
    }
}
