/*
 * Holds the SQL that deletes every Comments row with a given fileName; CommentDaoImpl constructs
 * one without keeping a reference.
 */
package unnamed;

final class DeleteCommentsByFileNameQuery extends LeasedValueHolder {
  public DeleteCommentsByFileNameQuery(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String getKey() {
    final String query = "DELETE FROM Comments WHERE fileName=?";
    return query;
  }
}
