/*
 * Runnable that stores a new version entry for a project. It looks the project's name up first;
 * when nothing is found it builds a flagged message named after the project's parent and inserts a
 * VersionEntity made from the project, that message, the given version name and the project's
 * description.
 */
package unnamed;

public final class CreateVersionTask implements Runnable {
  private final VersionRepository repository;
  private final EntryMessage project;
  private final String versionName;
  public CreateVersionTask(VersionRepository repository, EntryMessage project, String versionName) {
    this.repository = repository;
    this.project = project;
    this.versionName = versionName;
  }
  @Override
  public final void run() {
    VersionRepository fileSystem = repository;
    EntryMessage project = this.project;
    String versionName = this.versionName;
    // Only creates the version when none with this name is stored yet.
    if (fileSystem.database.findByName(project.name) != null) {
      return;
    }
    jbp builder = EntryMessage.DEFAULT_INSTANCE.m();
    String parentName = project.parentName;
    if (builder.c) {
      builder.i();
      builder.c = false;
    }
    EntryMessage message = (EntryMessage) builder.b;
    // getClass() throws NullPointerException when the project has no parent name, before the
    // message is changed or anything is inserted.
    parentName.getClass();
    message.name = parentName;
    message.flagged = true;
    message.kind = 4;
    EntryMessage copy = (EntryMessage) builder.o();
    // The description is copied from the project; the caller supplies only the version name.
    VersionEntity version = new VersionEntity(project, copy, versionName, project.description);
    fileSystem.database.insertVersion(version);
  }
}
