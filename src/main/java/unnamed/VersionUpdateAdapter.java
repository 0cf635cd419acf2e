/*
 * Rewrites every column of the stored row whose versionName matches the entity's. It binds the
 * same eleven fields as VersionInsertAdapter, then the name again for the WHERE clause. UPDATE OR
 * ABORT stops the statement on a constraint conflict instead of replacing rows, and an entity with
 * no matching row changes nothing.
 */
package unnamed;

final class VersionUpdateAdapter extends DeletionOrUpdateAdapter {
    public VersionUpdateAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Versions` SET `version` = ?,`versionName` = ?,`versionNumber` = ?,`projectName` = ?,`collectionName` = ?,`collectionPosition` = ?,`displayName` = ?,`description` = ?,`nextPageToken` = ?,`timestamp` = ?,`pendingDeletion` = ? WHERE `versionName` = ?";
    }

    @Override
    public final void bind(SqlStatement statement,
            Object value) {
        final VersionEntity entity = (VersionEntity) value;
        // Positions 1 to 11 follow the SET list in the same order as the insert adapter, including
        // the 1 or 0 for pendingDeletion.
        statement.bindBlob(1, ProtoConverter2.fileToBytes(entity.file));
        if (entity.versionName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.versionName);
        }
        statement.bindLong(3, entity.versionNumber);
        if (entity.projectName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.projectName);
        }
        if (entity.collectionName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.collectionName);
        }
        statement.bindLong(6, entity.collectionPosition);
        if (entity.displayName == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.displayName);
        }
        if (entity.description == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.description);
        }
        if (entity.nextPageToken == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.nextPageToken);
        }
        statement.bindLong(10, entity.timestamp);
        statement.bindLong(11, entity.pendingDeletion ? 1 : 0);
        // Position 12 is the WHERE key and repeats position 2, so the update never renames a row;
        // a null name matches nothing.
        if (entity.versionName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.versionName);
        }
    }
}
