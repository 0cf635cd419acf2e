/*
 * Runs one of three comment lookups by name, chosen by the constructor. Kind 0 reads a comment row
 * and its replies inside a transaction and returns a CommentThread. Kind 1 returns an observable
 * built over the same query and the Replies and Comments tables. Any other kind asks the settings
 * DAO for the name. The marker arrays in the second and third constructors are never read; only
 * their types pick the kind.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CommentLoadTask implements Callable {

    private final CommentManager manager;
    private final String commentName;

    private final int kind;

    @Override
    public final Object call() {
        switch (kind) {

            case 0: {
                CommentManager manager = this.manager;
                String commentName = this.commentName;
                ReplyLoader dao = manager.database;
                SqlQuery query = SqlQuery.acquire("SELECT * FROM Comments WHERE commentName=?", 1);
                query.bindString(1, commentName);
                // The check runs before beginTransaction, so the key scan, the reply load and the
                // row read all happen in one transaction, which the outer finally always ends.
                dao.database.assertNotSuspendingTransaction();
                dao.database.beginTransaction();
                Object result;
                try {
                    AppDatabase database = dao.database;
                    ArrayList<CommentRecord> replies = null;
                    result = null;
                    // The cursor is read twice: first to collect every comment name, then, after
                    // the rewind, for its first row only.
                    Cursor cursor = DbUtils.query(database, query, true, null);
                    try {
                        int creationTimeIndex = DbUtils.getColumnIndexOrThrow(cursor, "creationTimeSeconds");
                        int timestampIndex = DbUtils.getColumnIndexOrThrow(cursor, "timestamp");
                        int commentNameIndex = DbUtils.getColumnIndexOrThrow(cursor, "commentName");
                        int fileNameIndex = DbUtils.getColumnIndexOrThrow(cursor, "fileName");
                        int commentIndex = DbUtils.getColumnIndexOrThrow(cursor, "comment");
                        int resolvedIndex = DbUtils.getColumnIndexOrThrow(cursor, "isResolved");
                        // One reply list per comment name, filled in by the DAO before the row is read.
                        HashMap<String, ArrayList<CommentRecord>> repliesByComment = new HashMap<>();
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(commentNameIndex)) {
                                String key = cursor.getString(commentNameIndex);
                                if (repliesByComment.get(key) == null) {
                                    repliesByComment.put(key, new ArrayList<>());
                                }
                            }
                        }
                        // Resets the cursor after the key scan; moveToFirst then reads only row 0,
                        // so further matching rows add map keys but no thread.
                        cursor.moveToPosition(-1);
                        dao.loadReplies(repliesByComment);
                        if (cursor.moveToFirst()) {
                            Comment comment;
                            // A row with every column null maps to a null comment, yet a thread is
                            // still built with an empty reply list.
                            if (cursor.isNull(creationTimeIndex) && cursor.isNull(timestampIndex)
                                    && cursor.isNull(commentNameIndex) && cursor.isNull(fileNameIndex)
                                    && cursor.isNull(commentIndex) && cursor.isNull(resolvedIndex)) {
                                comment = null;
                            } else {
                                long creationTime = cursor.getLong(creationTimeIndex);
                                String name = cursor.isNull(commentNameIndex) ? null : cursor.getString(commentNameIndex);
                                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                                Sheet content = ProtoConverter2.parseComment(
                                        cursor.isNull(commentIndex) ? null : cursor.getBlob(commentIndex));
                                // isResolved is stored as an integer, and any nonzero value counts
                                // as resolved: for example 1 gives true and 0 gives false.
                                boolean resolved = cursor.getInt(resolvedIndex) != 0;
                                comment = new Comment(content, name, fileName, creationTime, resolved);
                                comment.timestamp = cursor.getLong(timestampIndex);
                            }
                            // A non-null name was a map key from the scan, so its list, possibly
                            // empty, comes back here; a null name leaves result null and the empty
                            // list below is used.
                            if (!cursor.isNull(commentNameIndex)) {
                                replies = repliesByComment.get(cursor.getString(commentNameIndex));
                                result = replies;
                            }
                            if (result == null) {
                                replies = new ArrayList<>();
                                result = replies;
                            }
                            // When no row matches, this block is skipped and the task returns null
                            // rather than a thread.
                            CommentThread thread = new CommentThread();
                            thread.comment = comment;
                            thread.replies = replies;
                            result = thread;
                        }
                        // Marked successful only after the reads finish without throwing; an
                        // exception skips this line, so endTransaction rolls the work back.
                        dao.database.setTransactionSuccessful();
                    } finally {
                        // Closes the cursor and releases the acquired query even when reading
                        // throws.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    dao.database.endTransaction();
                }
                return result;
            }
            case 1: {
                CommentManager manager = this.manager;
                String commentName = this.commentName;
                ReplyLoader dao = manager.database;
                SqlQuery query = SqlQuery.acquire("SELECT * FROM Comments WHERE commentName=?", 1);
                query.bindString(1, commentName);
                // Nothing is queried here; the returned observable is built over both table names
                // and a CommentQueryCallable that holds the bound query.
                return dao.database.invalidationTracker.createLiveData(new String[]{"Replies", "Comments"}, true,
                        new CommentQueryCallable(dao, query));
            }
            default:
                // Kind 2 lands here; the lookup runs on the calling thread with no transaction of
                // its own.
                return manager.settings.findByName(commentName);
        }
    }

    public CommentLoadTask(CommentManager commentManager, String commentName) {
        kind = 0;
        this.manager = commentManager;
        this.commentName = commentName;
    }

    public CommentLoadTask(CommentManager commentManager, String commentName, byte[] marker) {
        kind = 1;
        this.manager = commentManager;
        this.commentName = commentName;
    }

    public CommentLoadTask(CommentManager commentManager, String commentName, char[] marker) {
        kind = 2;
        this.manager = commentManager;
        this.commentName = commentName;
    }
}
