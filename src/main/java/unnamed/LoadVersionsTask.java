/*
 * Runnable that builds paged version data for the repository's current project and publishes it
 * together with the load state. For each collection the query keeps only the project's version
 * with the highest versionNumber, and the results are ordered by collectionPosition. Pages of 30
 * are requested through a DataSourceBuilder whose listener reports to the repository's
 * SyncContext.
 */
package unnamed;

public final class LoadVersionsTask implements Runnable {
  private final VersionRepository viewModel;
  private final x target;
  public LoadVersionsTask(VersionRepository viewModel, x target) {
    this.viewModel = viewModel;
    this.target = target;
  }
  @Override
  public final void run() {
    VersionRepository fileSystem = viewModel;
    u publisher = target;
    VersionFilesLoader versionDao = fileSystem.versionDao;
    String projectName = fileSystem.project.name;
    String sql =
      "SELECT * FROM Versions A WHERE A.versionName IN (SELECT B.versionName FROM versions B WHERE projectName=? AND B.collectionName = A.collectionName ORDER BY  B.versionNumber DESC LIMIT 1) ORDER BY A.collectionPosition";
    SqlQuery statement = SqlQuery.acquire(sql, 1);
    // The single placeholder is bound to the project name; a null name takes a separate binding
    // call.
    if (projectName == null) {
      statement.f(1);
    } else {
      statement.i(1, projectName);
    }
    VersionsDataSourceFactory dataSourceFactory = new VersionsDataSourceFactory(versionDao, statement);
    SyncContext cache = fileSystem.store;
    FlutterUrlResolver builder = new FlutterUrlResolver();
    builder.reset();
    // reset runs before limit is set to 30, and build takes the settings as they stand.
    builder.limit = 30;
    TaskDispatcher build = builder.build();
    x updaterLD = cache.loadState;
    VersionsPageCallback callback = new VersionsPageCallback(cache);
    DataSourceBuilder builder2 = new DataSourceBuilder(dataSourceFactory, build);
    builder2.listener = callback;
    u builtPd = builder2.build();
    // The SyncContext load state is published alongside the paged result, so both arrive together.
    publisher.g(new ResourcePair(builtPd, updaterLD));
  }
}
