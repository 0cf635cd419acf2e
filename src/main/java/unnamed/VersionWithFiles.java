/*
 * Pairs a VersionEntity with its FileRecord list. It exposes the version's fields through
 * delegating getters and builds a Font2 key lazily in getMetadata. The getters, getStableId and
 * getMetadata dereference version, so it must be non-null when they are called.
 */
package unnamed;

import java.util.List;

/**
 * A version entry and a list of the files associated with that version.
 */
public final class VersionWithFiles implements PageTokenSource, CollaboratorEntry {

  public List<FileRecord> files;

  public VersionEntity version;

  protected VersionWithFiles() {}

  public VersionWithFiles(VersionEntity version, List<FileRecord> files) {
    this.version = version;
    this.files = files;
  }

  @Override
  public final String getNextPageToken() {
    return version.nextPageToken;
  }

  @Override
  public final long getStableId() {
    // The id is the String hash of the version name, widened to long. A null version name throws.
    return (long) this.getVersionName().hashCode();
  }

  public final String getDisplayName() {
    return version.displayName;
  }

  public final String getVersionName() {
    return version.versionName;
  }

  public final String getDescription() {
    return version.description;
  }

  public final EntryMessage getFile() {
    return version.file;
  }

  public final void setPendingDeletion(final boolean pendingDeletion) {
    version.pendingDeletion = pendingDeletion;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof VersionWithFiles) {
      VersionWithFiles that = (VersionWithFiles) obj;
      return this.version.equals(that.version) && this.files.equals(that.files);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = version.hashCode() ^ 1000003;
    hash = hash * 1000003;
    return hash ^ files.hashCode();
  }

  @Override
  public final String toString() {
    return String.format("%s{version=%s, files=%s}", this.getClass().getSimpleName(), version, files);
  }

  private Font2 cachedProto;

  @Override
  public final ProtoKey getMetadata() {
    // The Font2 is built once: it sets bit 0 of a and stores the version name in b. Later changes
    // to the version name are not reflected in the cached value.
    if (cachedProto == null) {
      MessageBuilder builder = Font2.DEFAULT_INSTANCE.createBuilder();
      String family = getVersionName();
      // A builder already marked built is copied before builder.instance is written, so the write
      // does not reach an already built message.
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      Font2 message = (Font2) builder.instance;
      if (family != null) {
        message.a |= 1;
        message.b = family;
        cachedProto = (Font2) builder.build();
      } else {
        throw new NullPointerException();
      }
    }
    return cachedProto;
  }
}
