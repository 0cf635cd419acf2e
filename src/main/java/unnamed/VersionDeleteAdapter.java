/*
 * Deletes the stored row of one VersionEntity, matched by versionName.
 */
package unnamed;

final class VersionDeleteAdapter extends DeletionOrUpdateAdapter {
    public VersionDeleteAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Versions` WHERE `versionName` = ?";
    }

    @Override
    public final void bind(SqlStatement statement,
            Object value) {
        final VersionEntity entity = (VersionEntity) value;
        // A null name binds NULL, and since `= NULL` is never true in SQL, such an entity deletes
        // no row.
        if (entity.versionName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.versionName);
        }
    }
}
