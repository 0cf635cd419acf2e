/*
 * Supplies the SQL that rewrites a collaborator's blob, display name and permission level, with
 * the row selected by collaboratorName.
 */
package unnamed;

final class UpdateCollaboratorQuery extends LeasedValueHolder {
  public UpdateCollaboratorQuery(AppDatabase db) {
    super(db);
  }

  @Override
  public final String getKey() {
    return "UPDATE Collaborators SET collaborator=?, displayName=?, permissionLevel=? WHERE collaboratorName = ?";
  }
}
