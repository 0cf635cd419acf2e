/*
 * Runs on the search view's thread, posted there by RemoteSearchCallback, and hands the freshly
 * built suggestion cursor to the helper's suggestions adapter, which replaces and closes the
 * previous cursor.
 */
package unnamed;

import android.database.Cursor;

final class CursorSwapRunnable implements Runnable {
    private final RemoteSearchCallback callback;
    private final Cursor cursor;

    public CursorSwapRunnable(RemoteSearchCallback callback, Cursor cursor) {
        this.callback = callback;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        callback.request.helper.getSuggestionsAdapter().changeCursor(cursor);
    }
}
