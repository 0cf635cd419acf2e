/*
 * Factory whose a() builds a FileRecordListQuery over the wrapped DAO's AppDatabase, using the
 * stored az query and the "Files" table name.
 */
package unnamed;

final class DisplayNameFileFactory extends aau<Integer, FileRecord> {

  final FileDaoImpl database;
  final az query;

  public DisplayNameFileFactory(FileDaoImpl database, az query) {

    this.database = database;
    this.query = query;
  }

  @Override
  public final DataSource a() {

    return new FileRecordListQuery(database.database, query, "Files");
  }


}
