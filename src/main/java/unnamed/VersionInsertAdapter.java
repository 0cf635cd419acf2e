/*
 * Writes one VersionEntity as a row of Versions, binding its eleven fields to the placeholders in
 * column order. INSERT OR REPLACE overwrites any existing row that the new one conflicts with on a
 * unique key.
 */
package unnamed;

final class VersionInsertAdapter extends InsertionAdapter {
    public VersionInsertAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Versions` (`version`,`versionName`,`versionNumber`,`projectName`,`collectionName`,`collectionPosition`,`displayName`,`description`,`nextPageToken`,`timestamp`,`pendingDeletion`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        final VersionEntity entity = (VersionEntity) value;
        // The file is stored as serialized bytes; VersionCursorMapper reads them back with
        // parseFile.
        statement.bindBlob(1, ProtoConverter2.fileToBytes(entity.file));
        // Each nullable string binds SQL NULL when it is null and its text otherwise, so a null
        // field is read back as null.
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
        // The boolean is stored as 1 or 0.
        statement.bindLong(11, entity.pendingDeletion ? 1 : 0);
    }
}
