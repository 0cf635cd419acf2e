package unnamed;

import java.util.List;

public abstract class CollaboratorDao {
  public abstract void insertCollaborators(List<Collaborator> collaborators);

  /**
   * Returns the collaborators of a single project, wrapped in a LiveResult.
   */
  public abstract LiveResult<List<Collaborator>> loadCollaborators(String projectName);
}
