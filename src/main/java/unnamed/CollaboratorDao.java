package unnamed;

import java.util.List;

public abstract class CollaboratorDao {
  public abstract void insertCollaborators(List<Collaborator> collaborators);

  /**
   * Returns the collaborators of a single project, re-read when the Collaborators table changes.
   */
  public abstract ObservableResult<List<Collaborator>> loadCollaborators(String projectName);

  /** Stores a collaborator's updated proto, display name and permission level under its name. */
  public abstract void updateEmail(Collaborator2 collaborator, String displayName, PermissionLevel permissionLevel, String collaboratorName);
}
