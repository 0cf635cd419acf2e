/*
 * Supplies the per-item DELETE used by ReplyDaoImpl.deleteRows, matching the Replies row on
 * replyName.
 */
package unnamed;

final class ReplyDeleteAdapter extends DeletionOrUpdateAdapter {
  public ReplyDeleteAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Replies` WHERE `replyName` = ?";
  }

  @Override
  public final void bind(final SqlStatement statement, final Object item) {
    final CommentRecord entity = (CommentRecord) item;
    // A null replyName binds NULL, which the = comparison never matches.
    if (entity.replyName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.replyName);
    }
  }
}
