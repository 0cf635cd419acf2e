/*
 * Creates a new ProjectUpdateScheduler on each get() call, fetching the credentials manager,
 * gallery database and executors from their providers every time. The provider bindings therefore
 * decide whether separate schedulers share one database or one executor.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ProjectUpdateSchedulerFactory implements DaggerProvider<ProjectUpdateScheduler> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<GalleryDatabase> databaseProvider;

  private final Provider<ExecutorService> executorProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorProvider;

  public ProjectUpdateSchedulerFactory(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<GalleryDatabase> databaseProvider,
      Provider<ExecutorService> executorProvider,
      Provider<ScheduledExecutorService> scheduledExecutorProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
  }

  @Override
  public ProjectUpdateScheduler get() {
    CredentialsManager credentialsManager = credentialsManagerProvider.get();
    GalleryDatabase database = databaseProvider.get();
    ExecutorService executor = executorProvider.get();
    ScheduledExecutorService scheduledExecutor = scheduledExecutorProvider.get();
    // The scheduler is given the ScheduledExecutorService, because its delayed timestamp updates
    // are submitted with schedule().
    return new ProjectUpdateScheduler(credentialsManager, database, scheduledExecutor);
  }
}
