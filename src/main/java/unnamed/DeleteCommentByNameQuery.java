/*
 * Holds the SQL that deletes the Comments row with a given commentName; CommentDaoImpl exposes it
 * as deleteByNameStatement.
 */
package unnamed;

final class DeleteCommentByNameQuery extends LeasedValueHolder {
  public DeleteCommentByNameQuery(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String getKey() {
    final String query = "DELETE FROM Comments WHERE commentName=?";
    return query;
  }
}
