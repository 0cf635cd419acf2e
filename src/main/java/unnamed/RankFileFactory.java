/*
 * Factory whose a() builds a FileRecordListQueryAlt over the wrapped DAO's AppDatabase, using the
 * stored az query and the "Files" table name.
 */
package unnamed;

final class RankFileFactory extends aau<Integer, FileRecord> {

  final FileDaoImpl database;
  final az query;

  public RankFileFactory(FileDaoImpl database, az query) {

    this.database = database;
    this.query = query;
  }

  @Override
  public final DataSource a() {

    return new FileRecordListQueryAlt(database.database, query, "Files");
  }
}
