package unnamed;

final class DisplayNameFileFactory extends aau<Integer, FileRecord> {

  final FileDao2 database;
  final az query;

  public DisplayNameFileFactory(FileDao2 database, az query) {

    this.database = database;
    this.query = query;
  }

  @Override
  public final DataSource a() {

    // Each call builds a fresh data source on the same query, with "Files" as its input table.
    return new FileRecordListQuery(database.database, query, "Files");
  }


}
