/*
 * View model holding a project repository, plus public fields for the current project, its flow
 * and its prototype data that other code assigns after construction.
 */
package unnamed;

import android.app.Application;

public final class ProjectViewModel extends a {
  public final ProjectRepository preferences;
  public Flow cacheStore;
  public u<Resource2<LoadResult<PrototypeIndex>>> prototypeLiveData;
  public EntryMessage project;
  public ProjectViewModel(
      Application application,
      ProjectRepository projectRepository) {
      super(application);
      this.preferences = projectRepository;
  }

  private static final String TAG =
      ProjectViewModel.class.getSimpleName();
}
