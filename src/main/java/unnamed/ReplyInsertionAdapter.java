/*
 * Supplies the per-item insert used by ReplyDaoImpl.insertRows, binding a CommentRecord's five
 * fields in the order of the column list.
 */
package unnamed;

final class ReplyInsertionAdapter extends InsertionAdapter {
  public ReplyInsertionAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE turns a uniqueness conflict into a replacement of the stored row.
    return "INSERT OR REPLACE INTO `Replies` (`creationTimeSeconds`,`timestamp`,`replyName`,`commentName`,`reply`) VALUES (?,?,?,?,?)";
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
    // The connection field is serialized with ProtoConverter2.replyToBytes; findByName decodes it
    // with parseReply.
    final byte[] _tmp = ProtoConverter2.replyToBytes(entity.connection);
    statement.bindBlob(5, _tmp);
  }
}
