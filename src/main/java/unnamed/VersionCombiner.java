/*
 * Joins the two results gathered by VersionLoader into one VersionWithFiles. It copies the
 * record's label onto a copy of the version message, then builds a VersionEntity from that
 * version, the record and the loader's project name, with an empty file list.
 */
package unnamed;

import java.util.List;

final class VersionCombiner implements BiFunction<EntryMessage, EntryMessage, VersionWithFiles> {
  private final VersionLoader versionLoader;

  public VersionCombiner(VersionLoader versionLoader) {
    this.versionLoader = versionLoader;
  }

  @Override
  public VersionWithFiles apply(EntryMessage record, EntryMessage version) {
    MessageBuilder recordBuilder = (MessageBuilder) version.createBuilder();
    recordBuilder.mergeFrom(version);
    String label = record.label;
    // A builder that has already built must copy its instance before a write, so the message built
    // earlier is left unchanged.
    if (recordBuilder.isBuilt) {
      recordBuilder.copyOnWrite();
      recordBuilder.isBuilt = false;
    }
    EntryMessage recordInstance = (EntryMessage) recordBuilder.instance;
    // getClass() throws NullPointerException when label is null, so a null label fails here
    // instead of being stored.
    label.getClass();
    recordInstance.label = label;

    version = (EntryMessage) recordBuilder.build();

    // Create entities.
    VersionEntity versionEntity =
        new VersionEntity(
            version, record, versionLoader.version.version.projectName, version.description);

    List fileStructure = ImmutableList.of();
    return new VersionWithFiles(versionEntity, fileStructure);
  }
}
