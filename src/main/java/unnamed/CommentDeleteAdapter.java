/*
 * Supplies the per-item DELETE used by CommentDaoImpl.deleteRows, removing the Comments row whose
 * commentName equals the item's name.
 */
package unnamed;

final class CommentDeleteAdapter extends DeletionOrUpdateAdapter {
  public CommentDeleteAdapter(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Comments` WHERE `commentName` = ?";
  }

  @Override
  public final void bind(final SqlStatement statement, final Object item) {
    final Comment entity = (Comment) item;
    // A null name binds NULL, which the = comparison never matches.
    if (entity.commentName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.commentName);
    }
  }
}
