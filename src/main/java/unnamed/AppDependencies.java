/*
 * Holds the collaborators that DependencyFactory2 fills in for its factory index 0; CacheFlushTask
 * reads the fileSystem field from it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AppDependencies {
  public CommentStore clock;
  public String appVersion;
  public CommentDeleteTask networkClient;
  public CollaboratorsRepository fileSystem;
  public Provider<ProjectInfoFetcher> databaseProvider;
  public CollaboratorDao config;
  public ExecutorService executorService;
}
