/*
 * Supplies the per-item UPDATE used by CommentDaoImpl.updateRows, rewriting all six columns of the
 * Comments row found by commentName.
 */
package unnamed;

final class CommentUpdateAdapter extends DeletionOrUpdateAdapter {
  public CommentUpdateAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops the statement with an error on a constraint violation instead of resolving
    // the conflict.
    return "UPDATE OR ABORT `Comments` SET `creationTimeSeconds` = ?,`timestamp` = ?,`commentName` = ?,`fileName` = ?,`comment` = ?,`isResolved` = ? WHERE `commentName` = ?";
  }

  @Override
  public final void bind(final SqlStatement statement, final Object item) {
    final Comment entity = (Comment) item;
    statement.bindLong(1, entity.creationTimeSeconds);
    statement.bindLong(2, entity.timestamp);
    if (entity.commentName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.commentName);
    }
    if (entity.fileName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.fileName);
    }
    final byte[] _tmp = ProtoConverter2.commentToBytes(entity.commentProto);
    statement.bindBlob(5, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.resolved ? 1 : 0;
    statement.bindLong(6, _tmp_1);
    // Placeholder 7 is the WHERE key and receives the same name as column 3, so an update cannot
    // rename a comment; it only rewrites the row that already holds that name.
    if (entity.commentName == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.commentName);
    }
  }
}
