/*
 * Holds the SQL that deletes every Replies row for a given commentName; ReplyDaoImpl constructs
 * one without keeping a reference.
 */
package unnamed;

final class DeleteRepliesByCommentNameQuery extends LeasedValueHolder {
  public DeleteRepliesByCommentNameQuery(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String getKey() {
    final String query = "DELETE FROM Replies WHERE commentName=?";
    return query;
  }
}
