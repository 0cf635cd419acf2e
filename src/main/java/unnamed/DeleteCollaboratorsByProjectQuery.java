/*
 * Supplies the SQL that deletes every Collaborators row whose projectName matches one bound
 * parameter.
 */
package unnamed;

final class DeleteCollaboratorsByProjectQuery extends LeasedValueHolder {
  public DeleteCollaboratorsByProjectQuery(AppDatabase db) {
    super(db);
  }

  @Override
  public final String getKey() {
    return "DELETE FROM Collaborators WHERE projectName=?";
  }
}
