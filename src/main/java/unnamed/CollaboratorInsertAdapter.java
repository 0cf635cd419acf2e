/*
 * Writes a Collaborator into the Collaborators table, giving the insert SQL and binding each field
 * to its placeholder.
 */
package unnamed;

final class CollaboratorInsertAdapter extends InsertionAdapter {
  public CollaboratorInsertAdapter(AppDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that clashes on a unique or primary key is replaced rather than
    // failing the insert.
    return "INSERT OR REPLACE INTO `Collaborators` (`collaboratorName`,`projectName`"
        + ",`permissionLevel`,`displayName`,`collaborator`,`timestamp`) VALUES"
        + " (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SqlStatement statement, Object value) {
    // Positions are 1-based and follow the column list in createQuery. Null strings become SQL
    // NULL, the permission level is stored as its number and the proto as bytes.
    Collaborator collaborator = (Collaborator) value;
    if (collaborator.collaboratorName == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, collaborator.collaboratorName);
    }
    if (collaborator.projectName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, collaborator.projectName);
    }
    statement.bindLong(3, ProtoConverter2.stateToNumber(collaborator.permissionLevel));
    if (collaborator.displayName == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, collaborator.displayName);
    }
    statement.bindBlob(5, ProtoConverter2.collaboratorToBytes(collaborator.proto));
    statement.bindLong(6, collaborator.timestamp);
  }
}
