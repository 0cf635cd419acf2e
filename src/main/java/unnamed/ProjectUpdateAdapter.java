/*
 * Binds a Project into an UPDATE OR ABORT on Projects. Positions 1 to 7 carry the new column
 * values in insert order, and positions 8 and 9 carry the name and type that select the row.
 */
package unnamed;

final class ProjectUpdateAdapter extends DeletionOrUpdateAdapter<Project> {
    public ProjectUpdateAdapter(AppDatabase database) {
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
        statement.bindLong(7, (long) (item.pendingDeletion ? 1 : 0));
        // The WHERE key comes from the same item, so only the row with this name and type changes
        // and its key is written back unchanged; updating project p of type SHARED leaves p's
        // OWNED row alone.
        if (item.projectName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, item.projectName);
        }
        String keyTypeValue = item.type.value;
        if (keyTypeValue == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, keyTypeValue);
        }
    }

    @Override
    public final String createQuery() {
        // A constraint violation aborts this statement instead of replacing a row.
        return "UPDATE OR ABORT `Projects` SET `projectName` = ?,`displayName` = ?,`project`" +
                " = ?,`type` = ?,`nextPageToken` = ?,`timestamp` = ?,`pendingDeletion` = ? WHERE `projectName` = ? AND `type` = ?";
    }
}
