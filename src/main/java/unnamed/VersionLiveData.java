/*
 * Paging data source factory: each create call builds a new VersionCursorMapper over the same
 * query, watching the Versions table.
 */
package unnamed;

final class VersionLiveData extends DataSourceFactory<Integer, VersionEntity> {
    final VersionDaoImpl database;
    final SqlQuery queryDb;

    public VersionLiveData(VersionDaoImpl versionDatabase, SqlQuery queryDb) {
        this.database = versionDatabase;
        this.queryDb = queryDb;
    }

    @Override
    public final DataSource create() {
        return new VersionCursorMapper(database.database, queryDb, "Versions");
    }
}
