/*
 * Supplies the per-item insert used by CommentDaoImpl.insertRows, binding a Comment's six fields
 * to the placeholders in the same order as the column list.
 */
package unnamed;

final class CommentInsertionAdapter extends InsertionAdapter {
  public CommentInsertionAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that conflicts with a uniqueness constraint replaces the stored row
    // instead of failing.
    return "INSERT OR REPLACE INTO `Comments` (`creationTimeSeconds`,`timestamp`,`commentName`,`fileName`,`comment`,`isResolved`) VALUES (?,?,?,?,?,?)";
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
    // Stored as 1 or 0; findByName reads any non-zero value as resolved.
    _tmp_1 = entity.resolved ? 1 : 0;
    statement.bindLong(6, _tmp_1);
  }
}
