/*
 * Supplies the per-item UPDATE used by ReplyDaoImpl.updateRows, rewriting all five columns of the
 * Replies row matched by replyName; OR ABORT stops the statement with an error on a constraint
 * violation.
 */
package unnamed;

final class ReplyUpdateAdapter extends DeletionOrUpdateAdapter {
  public ReplyUpdateAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `Replies` SET `creationTimeSeconds` = ?,`timestamp` = ?,`replyName` = ?,`commentName` = ?,`reply` = ? WHERE `replyName` = ?";
  }

  @Override
  public final void bind(final SqlStatement statement, final Object item) {
    final CommentRecord entity = (CommentRecord) item;
    statement.bindLong(1, entity.creationTimeSeconds);
    statement.bindLong(2, entity.timestamp);
    if (entity.replyName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.replyName);
    }
    if (entity.commentName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.commentName);
    }
    final byte[] _tmp = ProtoConverter2.replyToBytes(entity.connection);
    statement.bindBlob(5, _tmp);
    // Placeholder 6 is the WHERE key and gets the same value as column 3, so an update rewrites
    // the row holding that name but cannot rename it.
    if (entity.replyName == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.replyName);
    }
  }
}
