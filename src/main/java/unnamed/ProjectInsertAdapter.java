/*
 * Binds a Project into an insert-or-replace on the Projects table, filling the seven columns in
 * the order the SQL lists them.
 */
package unnamed;

final class ProjectInsertAdapter extends InsertionAdapter<Project> {
    public ProjectInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement statement, Project instance) {
        Project item = instance;
        if (item.projectName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.projectName);
        }
        if (item.displayName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.displayName);
        }
        byte projectBytes[] = ProtoConverter2.projectToBytes(item.project);
        statement.bindBlob(3, projectBytes);
        // The type's string value is stored, so type must be non-null; ProjectType.fromValue maps
        // the string back on read.
        String typeValue = item.type.value;
        if (typeValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, typeValue);
        }
        if (item.nextPageToken == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.nextPageToken);
        }
        statement.bindLong(6, item.timestamp);
        // The flag is stored as 1 or 0, and readers treat any non-zero value as true.
        statement.bindLong(7, (long) (item.pendingDeletion ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        // A row conflicting on a unique key is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `Projects` (`projectName`,`displayName`,`project`," + "`type`,`nextPageToken`,`timestamp`,`pendingDeletion`) VALUES (?,?,?,?,?,?,?)";
    }
}
