/*
 * Holds the SQL that deletes the Replies row with a given replyName; ReplyDaoImpl exposes it as
 * deleteByNameStatement.
 */
package unnamed;

final class DeleteReplyByNameQuery extends LeasedValueHolder {
  public DeleteReplyByNameQuery(final AppDatabase database) {
    super(database);
  }

  @Override
  public final String getKey() {
    final String query = "DELETE FROM Replies WHERE replyName=?";
    return query;
  }
}
