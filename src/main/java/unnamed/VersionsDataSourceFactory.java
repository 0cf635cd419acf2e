package unnamed;

/**
 * A factory that creates a {@link VersionsQuery} to load version data.
 */
public final class VersionsDataSourceFactory extends DataSourceFactory<Integer, VersionWithFiles> {
  final SqlQuery query;
  final VersionFilesLoader fileLoader;

  public VersionsDataSourceFactory(VersionFilesLoader fileLoader, SqlQuery query) {
    super();
    this.fileLoader = fileLoader;
    this.query = query;
  }

  @Override
  public final DataSource<Integer, VersionWithFiles> create() {
    // Every data source shares this factory's query and file loader. The listed table names are
    // passed on to VersionsQuery.
    return new VersionsQuery(this, this.fileLoader.database, query, "Files", "Versions", "versions");
  }
}
