/*
 * Runs a prepared comment query and assembles CommentThread objects, each pairing a Comment with
 * its reply list. call() works inside one transaction and makes two passes over the cursor. The
 * first pass collects every distinct non-null commentName as a key mapped to an empty list, and
 * the map is handed to the ReplyLoader's loadReplies. The second pass builds one thread per row
 * and takes its replies from the map. The constructor chosen decides whether only the first row or
 * every row is returned, and the statement is released only when the object is finalized.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommentQueryCallable implements Callable {
  // 0 returns the first comment thread (or null), 1 returns every comment thread.
  private final int mode;
  /**
   * Supplies both the database used for the transaction and the loadReplies call that fills the
   * map.
   */
  final ReplyLoader dao;
  /**
   * Bound query shared by every call(); call() closes its cursor but leaves this statement open.
   */
  final SqlQuery statement;

  /**
   * The two-argument form selects mode 0, which returns a single CommentThread or null.
   */
  public CommentQueryCallable(ReplyLoader replyLoader, SqlQuery _statement) {
    this.mode = 0;
    this.dao = replyLoader;
    this.statement = _statement;
  }

  // The array argument only selects this overload.
  public CommentQueryCallable(ReplyLoader replyLoader, SqlQuery _statement, byte[] listMarker) {
    // Mode 1: call() returns a List of CommentThread, which is empty when the query yields no
    // rows.
    this.mode = 1;
    this.dao = replyLoader;
    this.statement = _statement;
  }

  /**
   * Release is tied to finalization by the garbage collector, so the caller does not control when
   * it happens.
   */
  @Override
  protected final void finalize() {
    statement.release();
  }

  @Override
  public final Object call() {
    // Mode 0 comes from the two-argument constructor; the default branch handles mode 1, the only
    // other value the constructors set.
    switch (mode) {
      case 0: {
        // Reading the comment rows and the reply load done by loadReplies both happen inside this
        // one transaction.
        dao.database.beginTransaction();
        try {
          final Cursor _cursor = CursorUtil.query(dao.database, statement, true, null);
          try {
            final int _cursorIndexOfCreationTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeSeconds");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfCommentName = CursorUtil.getColumnIndexOrThrow(_cursor, "commentName");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfIsResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isResolved");
            final HashMap<String, ArrayList<CommentRecord>> _map = new HashMap<String, ArrayList<CommentRecord>>();
            // First pass: each distinct non-null commentName is registered once. For rows named a,
            // a, b the map ends with two keys, a and b, each holding a new empty list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCommentName)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCommentName);
                ArrayList<CommentRecord> _tmpValue = _map.get(_tmpKey);
                if (_tmpValue == null) {
                  _tmpValue = new ArrayList<CommentRecord>();
                  _map.put(_tmpKey, _tmpValue);
                }
              }
            }
            // Rewinds to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // loadReplies receives the map before any thread is built, and each thread's replies
            // is the list object stored under its key afterwards.
            dao.loadReplies(_map);
            final CommentThread _result;
            // Mode 0 builds a thread from the first row only and returns null when the cursor is
            // empty.
            if (_cursor.moveToFirst()) {
              final Comment _item;
              final long _tmpCreationTimeSeconds;
              _tmpCreationTimeSeconds = _cursor.getLong(_cursorIndexOfCreationTimeSeconds);
              final String _tmpCommentName;
              if (_cursor.isNull(_cursorIndexOfCommentName)) {
                _tmpCommentName = null;
              } else {
                _tmpCommentName = _cursor.getString(_cursorIndexOfCommentName);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final Sheet _tmpCommentProto;
              final byte[] _tmp;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getBlob(_cursorIndexOfComment);
              }
              _tmpCommentProto = ProtoConverter2.parseComment(_tmp);
              final boolean _tmpResolved;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsResolved);
              _tmpResolved = _tmp_1 != 0;
              // A row whose six columns are all NULL yields a thread with a null comment rather
              // than no thread.
              if (_cursor.isNull(_cursorIndexOfCreationTimeSeconds) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfCommentName) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfIsResolved)) {
                _item = null;
              } else {
                _item = new Comment(_tmpCommentProto,_tmpCommentName,_tmpFileName,_tmpCreationTimeSeconds,_tmpResolved);
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              // A row with a null commentName, or whose key has no list in the map after
              // loadReplies, gets a new empty list, so replies is never null.
              ArrayList<CommentRecord> _tmpRepliesList = null;
              if (!_cursor.isNull(_cursorIndexOfCommentName)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCommentName);
                _tmpRepliesList = _map.get(_tmpKey_1);
              }
              if (_tmpRepliesList == null) {
                _tmpRepliesList = new ArrayList<CommentRecord>();
              }
              _result = new CommentThread();
              _result.comment = _item;
              _result.replies = _tmpRepliesList;
            } else {
              _result = null;
            }
            // Reached only when building the result did not throw; endTransaction below runs in
            // every case.
            dao.database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          dao.database.endTransaction();
        }
      }
      default: {
        dao.database.beginTransaction();
        try {
          final Cursor _cursor = CursorUtil.query(dao.database, statement, true, null);
          try {
            final int _cursorIndexOfCreationTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeSeconds");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfCommentName = CursorUtil.getColumnIndexOrThrow(_cursor, "commentName");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfIsResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isResolved");
            final HashMap<String, ArrayList<CommentRecord>> _map = new HashMap<String, ArrayList<CommentRecord>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfCommentName)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfCommentName);
                ArrayList<CommentRecord> _tmpValue = _map.get(_tmpKey);
                if (_tmpValue == null) {
                  _tmpValue = new ArrayList<CommentRecord>();
                  _map.put(_tmpKey, _tmpValue);
                }
              }
            }
            _cursor.moveToPosition(-1);
            dao.loadReplies(_map);
            // Sized to the row count, since exactly one thread is added per row.
            final List<CommentThread> _result = new ArrayList<CommentThread>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Comment _item;
              final long _tmpCreationTimeSeconds;
              _tmpCreationTimeSeconds = _cursor.getLong(_cursorIndexOfCreationTimeSeconds);
              final String _tmpCommentName;
              if (_cursor.isNull(_cursorIndexOfCommentName)) {
                _tmpCommentName = null;
              } else {
                _tmpCommentName = _cursor.getString(_cursorIndexOfCommentName);
              }
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final Sheet _tmpCommentProto;
              final byte[] _tmp;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getBlob(_cursorIndexOfComment);
              }
              _tmpCommentProto = ProtoConverter2.parseComment(_tmp);
              final boolean _tmpResolved;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsResolved);
              _tmpResolved = _tmp_1 != 0;
              // As in mode 0, an all-NULL row still adds an entry, and that entry's comment is
              // null.
              if (_cursor.isNull(_cursorIndexOfCreationTimeSeconds) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfCommentName) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfIsResolved)) {
                _item = null;
              } else {
                _item = new Comment(_tmpCommentProto,_tmpCommentName,_tmpFileName,_tmpCreationTimeSeconds,_tmpResolved);
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              ArrayList<CommentRecord> _tmpRepliesList = null;
              if (!_cursor.isNull(_cursorIndexOfCommentName)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCommentName);
                _tmpRepliesList = _map.get(_tmpKey_1);
              }
              if (_tmpRepliesList == null) {
                _tmpRepliesList = new ArrayList<CommentRecord>();
              }
              final CommentThread _item_1 = new CommentThread();
              _item_1.comment = _item;
              _item_1.replies = _tmpRepliesList;
              // Threads are added in cursor order, one per row; rows that share a commentName
              // therefore share the same replies list object.
              _result.add(_item_1);
            }
            dao.database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          dao.database.endTransaction();
        }
      }
    }
  }
}
