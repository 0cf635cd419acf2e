/*
 * Writes the cache's recent queries back to the history file on a background thread, each query
 * followed by the record separator. It relies on HistoryLoadTask having already set the history
 * file on the cache.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

final class HistorySaveTask extends AsyncTask<Void, Void, Void> {
    final ProjectSearchCache cache;

    public HistorySaveTask(ProjectSearchCache cache) {
        this.cache = cache;
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        FileWriter fileStream;

        fileStream = null;
        try {
            fileStream = new FileWriter(cache.historyFile);

            // Iterates in the map's access order, so the file keeps the least recently used query
            // first.
            for (final String recentQuery : cache.recentQueries.values()) {
                fileStream.write(recentQuery);
                fileStream.write(30); // record separator
            }
            fileStream.flush();
        } catch (IOException ioe) {
            Log.e(ProjectSearchCache.TAG, "Error writing history.", ioe);
        } finally {
            // Closed in finally so the file handle is released even when a write fails.
            IoUtils.closeQuietly(fileStream);
        }

        return null;
    }
}
