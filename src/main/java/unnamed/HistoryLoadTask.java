/*
 * Loads saved recent search queries on a background thread. It resolves the history file under the
 * app's files directory, stores that file on the cache for HistorySaveTask to reuse, then reads
 * the whole file and splits it into queries. Each non-empty query goes through the cache's
 * recent-query map, which keeps only the most recently used entries.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class HistoryLoadTask extends AsyncTask<Void, Void, Void> {
    final ProjectSearchCache cache;

    final Context context;

    public HistoryLoadTask(ProjectSearchCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    protected final Void doInBackground(Void[] param) {
        // Builds the directory from the files directory plus HISTORY_DIR, for example
        // "<filesDir>/search/".
        String path = String.valueOf(context.getFilesDir().getAbsolutePath())
                + String.valueOf(ProjectSearchCache.HISTORY_DIR);
        File absPath = new File(path);
        absPath.mkdirs();
        // Assigned even when the file does not exist yet, so a later save can create it.
        cache.historyFile = new File(absPath, "history");

        if (cache.historyFile.exists()) {
            try {
                FileInputStream historyStream = new FileInputStream(cache.historyFile);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                IoUtils.copy(historyStream, byteArrayOutputStream);
                byte[] historyBytes = byteArrayOutputStream.toByteArray();
                // Bytes are decoded with the platform default charset, matching FileWriter in
                // HistorySaveTask.
                String[] queries =
                        new String(historyBytes).split(Character.toString((char) 30)); // record separator

                for (String query : queries) {
                    // Skips the empty piece that the trailing separator written after every query
                    // can leave at the end.
                    if (!StringUtil.isNullOrEmpty(query)) {
                        cache.addRecentQuery(query);
                    }
                }
            } catch (IOException ioe) {
                Log.e(ProjectSearchCache.TAG, "Error reading history.", ioe);
            }
        }

        return null;
    }
}
