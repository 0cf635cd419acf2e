/*
 * Implements the reply store over the Replies table of AppDatabase in the same shape as the
 * comment DAO. There is one adapter per kind of write, and each batch runs inside a single
 * transaction. findByName maps the first matching row to a CommentRecord whose blob is decoded by
 * ProtoConverter2.parseReply.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class ReplyDaoImpl extends ReplyDaoBase {
  public final AppDatabase database;

  private final InsertionAdapter<CommentRecord> insertionAdapter;

  private final DeletionOrUpdateAdapter<CommentRecord> deletionAdapter;

  private final DeletionOrUpdateAdapter<CommentRecord> updateAdapter;

  /**
   * Public and never used inside this class; it runs the delete-by-replyName statement.
   */
  public final LeasedValueHolder deleteByNameStatement;

  public ReplyDaoImpl(final AppDatabase database) {
    this.database = database;
    this.insertionAdapter = new ReplyInsertionAdapter(database);
    this.deletionAdapter = new ReplyDeleteAdapter(database);
    this.updateAdapter = new ReplyUpdateAdapter(database);
    this.deleteByNameStatement = new DeleteReplyByNameQuery(database);
    // Created but not retained.
    new DeleteRepliesByCommentNameQuery(database);
  }

  @Override
  public final CommentRecord findByName(final String replyName) {
    final String _sql = "SELECT * FROM Replies WHERE replyName=?";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Unlike the comment lookup, the name is passed straight to bindString with no null branch.
    _statement.bindString(_argIndex, replyName);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCreationTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTimeSeconds");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfCommentName = CursorUtil.getColumnIndexOrThrow(_cursor, "commentName");
      final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final CommentRecord _result;
      // Reads only the first row; when nothing matches, the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpCreationTimeSeconds;
        _tmpCreationTimeSeconds = _cursor.getLong(_cursorIndexOfCreationTimeSeconds);
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpCommentName;
        if (_cursor.isNull(_cursorIndexOfCommentName)) {
          _tmpCommentName = null;
        } else {
          _tmpCommentName = _cursor.getString(_cursorIndexOfCommentName);
        }
        final Connection _tmpReplyProto;
        final byte[] _tmp;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getBlob(_cursorIndexOfReply);
        }
        // The reply blob goes through ProtoConverter2.parseReply, and a NULL column is passed on
        // as null.
        _tmpReplyProto = ProtoConverter2.parseReply(_tmp);
        // Replies carry no resolved flag; timestamp is not a constructor argument and is set on
        // the next line.
        _result = new CommentRecord(_tmpReplyProto,_tmpReplyName,_tmpCommentName,_tmpCreationTimeSeconds);
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled statement is released, whether or not mapping
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<Long> insertRows(final List<CommentRecord> replies) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(replies);
      // Reached only when every insert returned; the finally block ends the transaction in every
      // case, and without this mark it ends unmarked.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final int updateRows(final List<CommentRecord> replies) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final int _total = updateAdapter.handleMultiple(replies);
      // As with inserts, an exception from the adapter skips this mark and the finally block still
      // ends the transaction.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final int deleteRows(final List<CommentRecord> replies) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final int _total = deletionAdapter.handleMultiple(replies);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }
}
