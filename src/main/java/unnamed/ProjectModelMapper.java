/*
 * Converts each EntryMessage into a VersionEntity, pairing it with the loader's projectInfo and
 * project name as they stand when the conversion runs.
 */
package unnamed;

final class ProjectModelMapper implements Mapping<EntryMessage, VersionEntity> {
  private final ProjectsLoader loader;

  public ProjectModelMapper(ProjectsLoader loader) {
    this.loader = loader;
  }

  @Override
  public VersionEntity apply(EntryMessage input) {
    return new VersionEntity(input, loader.projectInfo, loader.project.name, input.description);
  }
}
