/*
 * Supplies the SQL that deletes collaborator rows by name, with the name going into the single
 * placeholder.
 */
package unnamed;

final class CollaboratorDeleteAdapter extends LeasedValueHolder {
  public CollaboratorDeleteAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String getKey() {
    String query = "DELETE FROM Collaborators WHERE collaboratorName=?";
    return query;
  }
}
