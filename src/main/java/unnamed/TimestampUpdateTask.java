package unnamed;

import java.util.Locale;

/**
 * A background runnable task that gives the recent record of a project a timestamp one below
 * the timestamp of the first stored project.
 */
final class TimestampUpdateTask implements Runnable {

  final ProjectUpdateScheduler scheduler;
  private final String projectId;

  public TimestampUpdateTask(final ProjectUpdateScheduler scheduler,
      final String projectId) {
    this.scheduler = scheduler;
    this.projectId = projectId;
  }

  @Override
  public void run() {
    // With no stored project nothing is updated.
    Project startPage = scheduler.database.getProjectDao().getFirstProject();
    if (startPage == null) {
      return;
    }

    // One below the first project's timestamp, e.g. 1000 gives 999.
    long newTimestamp = startPage.timestamp - 1L;

    ProjectDao projectDao = scheduler.database.getProjectDao();
    int resultCount = projectDao.updateRecentTimestamp(newTimestamp, projectId,
        ProjectType.RECENT);

    String message = String.format(Locale.ENGLISH,
        "Updated project timestamp. Records updated: %d", resultCount);
  }
}
