/*
 * Implements the comment store over the Comments table of AppDatabase. The constructor builds one
 * adapter per kind of write, and insertRows, updateRows and deleteRows each run their adapter
 * inside a single database transaction, so each list is handled in one transaction. findByName
 * runs a one-parameter SELECT and turns its first row back into a Comment, decoding the stored
 * blob with ProtoConverter2.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class CommentDaoImpl extends CommentDaoBase {
  public final AppDatabase database;

  private final InsertionAdapter<Comment> insertionAdapter;

  private final DeletionOrUpdateAdapter<Comment> deletionAdapter;

  private final DeletionOrUpdateAdapter<Comment> updateAdapter;

  /**
   * Public and never used inside this class.
   */
  public final LeasedValueHolder deleteByNameStatement;

  public CommentDaoImpl(final AppDatabase database) {
    this.database = database;
    this.insertionAdapter = new CommentInsertionAdapter(database);
    this.deletionAdapter = new CommentDeleteAdapter(database);
    this.updateAdapter = new CommentUpdateAdapter(database);
    this.deleteByNameStatement = new DeleteCommentByNameQuery(database);
    // Created but not retained.
    new DeleteCommentsByFileNameQuery(database);
  }


  @Override
  public final Comment findByName(final String commentName) {
    final String _sql = "SELECT * FROM Comments WHERE commentName=?";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL instead of being passed to bindString.
    if (commentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreationTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeSeconds");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCommentName = CursorUtil.getColumnIndexOrThrow(_cursor, "commentName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIsResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "isResolved");
      final Comment _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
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
        // The blob column is decoded by ProtoConverter2.parseComment; a NULL blob reaches it as
        // null.
        _tmpCommentProto = ProtoConverter2.parseComment(_tmp);
        final boolean _tmpResolved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsResolved);
        // isResolved is stored as an integer; any non-zero value reads as true, matching the 1 or
        // 0 that the write adapters bind.
        _tmpResolved = _tmp_1 != 0;
        _result = new Comment(_tmpCommentProto,_tmpCommentName,_tmpFileName,_tmpCreationTimeSeconds,_tmpResolved);
        // timestamp is not a constructor argument, so it is copied onto the result after
        // construction.
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on success and when an
      // exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<Long> insertRows(final List<Comment> comments) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(comments);
      // The transaction is marked successful only if the adapter returned without throwing;
      // endTransaction in the finally block closes it either way, so a failure partway through the
      // list leaves it unmarked.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final int updateRows(final List<Comment> comments) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final int _total = updateAdapter.handleMultiple(comments);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final int deleteRows(final List<Comment> comments) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final int _total = deletionAdapter.handleMultiple(comments);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }
}
