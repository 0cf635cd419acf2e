package unnamed;

/**
 * A background runnable task that checks if the projects info is old and requires
 * a background refresh. This process is a part of a stale while revalidate
 * policy.
 */
final class RefreshProjectsTask implements Runnable {

  private final ProjectsRepository repository;
  private final ProjectType projectType;
  public RefreshProjectsTask(final ProjectsRepository repository,
      final ProjectType projectType) {
    this.repository = repository;
    this.projectType = projectType;
  }

  /**
   * Runs on the executor passed to scheduleRefresh, so the database reads stay off the caller's
   * thread.
   */
  @Override
  public void run() {
    // We need to check if we have a record or not. If we do not have any records, then
    // we need to refresh it even if it is not yet old enough.
    Project startPage = repository.database.getProjectDao()
        .getStartPage(projectType);

    // A missing start page or one older than MAX_AGE_MS triggers a full refresh, which fetches
    // with no query.
    if (startPage == null || startPage.timestamp + CacheDurations.MAX_AGE_MS < System
        .currentTimeMillis()) {
      String.format("Detected expired %s items. Updating with a new set of data.",
          projectType.value);
      repository.refresh();
      return;
    }

    if (startPage.timestamp + CacheDurations.SHORT_AGE_MS > System.currentTimeMillis()) {
      // Data is so fresh. Do not trigger any refresh at all.
      String.format("%s data is recent. Skipping a refresh.", projectType.value);
      return;
    }
    // Between SHORT_AGE_MS and MAX_AGE_MS the stored set is refetched without a query under
    // request id 3.
    int totalNumEntries = repository.database.getProjectDao()
        .countAllRecords(projectType);

    String.format("Refreshing %d %s items", Integer.valueOf(totalNumEntries), projectType.value);
    // Update with the same number of entries we had before.
    repository.fetchProjects(null, totalNumEntries, 3);
  }
}
