package unnamed;

import android.util.Log;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds the database that the update callbacks and TimestampUpdateTask write through.
 */
public final class ProjectUpdateScheduler {
  private static final String logTag = ProjectUpdateScheduler.class.getSimpleName();

  public final CredentialsManager credentialsManager;
  public final GalleryDatabase database;
  private final ScheduledExecutorService executor;

  public ProjectUpdateScheduler(CredentialsManager credentialsManager, GalleryDatabase database,
      ScheduledExecutorService executor) {
    this.credentialsManager = credentialsManager;
    this.database = database;
    this.executor = executor;
  }

  /**
   * Schedules the timestamp update for a visited project. The update runs after a delay of one
   * unit of {@code timeout}.
   *
   * @param projectId the ID of the project that needs to be logged.
   * @param timeout the time unit of the delay before the update runs.
   */
  public void scheduleUpdate(String projectId, TimeUnit timeout) {
    // A shut-down executor gets no task; a rejection raised anyway is logged, not thrown to the
    // caller.
    if (executor.isShutdown()) {
      return;
    }

    try {
      // The delay is always one unit, e.g. TimeUnit.SECONDS waits one second.
      executor.schedule(new TimestampUpdateTask(this, projectId),
          1L, timeout);
    } catch (RejectedExecutionException ex) {
      Log.e(logTag, "Unable to schedule an update for a visited project.", ex);
    }
  }
}
