/*
 * Models one collaborator of a project as kept in the database, either unpacked from a
 * collaborator proto or built from already-stored columns. equals and hashCode rest on name,
 * project, display name and permission level, while the stable id uses the name alone. The proto
 * and timestamp travel with the object but take part in neither.
 */
package unnamed;

import java.util.Locale;

/** Collaborator information as stored in the database. */
public final class Collaborator implements CollaboratorEntry, PageTokenSource {
  public final String collaboratorName;
  public final String projectName;
  public PermissionLevel permissionLevel;
  public final String displayName;
  // The collaborator proto.
  public final Collaborator2 proto;
  public final long timestamp;

  /**
   * Reads name, permission level and display name from the proto; a number that forNumber does not
   * know maps to UNRECOGNIZED instead of null.
   */
  public Collaborator(
      Collaborator2 collaborator, String projectName, long timestamp) {
    this(
        collaborator,
        collaborator.name,
        projectName,
        PermissionLevel.forNumber(collaborator.permissionLevel)
            == null
            ? PermissionLevel.UNRECOGNIZED
                : PermissionLevel.forNumber(collaborator.permissionLevel),
        ProtoUtils.getDisplayName(collaborator),
        timestamp);
  }

  public Collaborator(
      Collaborator2 collaborator,
      String collaboratorName,
      String projectName,
      PermissionLevel permissionLevel,
      String displayName,
      long timestamp) {
    this.proto = collaborator;
    this.collaboratorName = collaboratorName;
    this.projectName = projectName;
    this.permissionLevel = permissionLevel;
    this.displayName = displayName;
    this.timestamp = timestamp;
  }

  @Override
  public String getNextPageToken() {
    // Always null here; collaborators carry no page token.
    return null;
  }

  @Override
  public ProtoKey getMetadata() {
    return null;
  }

  /**
   * Collaborators with the same name in different projects get the same id, since only the name's
   * hash is used.
   */
  @Override
  public long getStableId() {
    return collaboratorName.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    // Timestamp and proto are ignored, so two copies that differ only in when they were saved are
    // equal; a null name, project, display name or level throws NullPointerException here.
    if (object == this) {
      return true;
    } else if (object instanceof Collaborator) {
      Collaborator that = (Collaborator) object;
      return collaboratorName.equals(that.collaboratorName)
        && projectName.equals(that.projectName)
        && displayName.equals(that.displayName)
        && permissionLevel.equals(that.permissionLevel);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects hash alike, and int overflow in the
    // multiplications just wraps. Because permissionLevel is not final, reassigning it changes the
    // hash.
    int hash = 1;
    hash *= 1000003;
    hash ^= collaboratorName.hashCode();
    hash *= 1000003;
    hash ^= projectName.hashCode();
    hash *= 1000003;
    hash ^= displayName.hashCode();
    hash *= 1000003;
    hash ^= permissionLevel.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    // The permission level and proto are left out of this text.
    return String.format(
        Locale.ENGLISH,
        "%s{collaboratorName=%s, projectName=%s, displayName=%s, timestamp=%d}",
        getClass().getSimpleName(),
        collaboratorName,
        projectName,
        displayName,
        timestamp);
  }
}
