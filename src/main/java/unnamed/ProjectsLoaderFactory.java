/*
 * Builds a new ProjectsLoader on each get() call. It sets the loader's credentials manager and
 * database fields directly, because the loader's constructor takes no arguments.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ProjectsLoaderFactory implements DaggerProvider<ProjectsLoader> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  private final Provider<ExecutorService> executorProvider;

  public ProjectsLoaderFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider,
      Provider<ExecutorService> executorProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ProjectsLoader get() {
    ProjectsLoader instance = new ProjectsLoader();
    // loadProjects reads credentialsManager and its callback reads database, so both must be set
    // before any refresh. projectInfo and project are left for the caller.
    instance.credentialsManager = credentialsManagerProvider.get();
    instance.database = databaseProvider.get();
    ExecutorService executor = executorProvider.get();
    return instance;
  }
}
