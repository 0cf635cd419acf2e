/*
 * Binds an AffinityEntry's four fields into an insert of one Tokens row.
 */
package unnamed;

final class TokenInsertAdapter extends InsertionAdapter {
    public TokenInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(SqlStatement sqliteStatement, Object obj) {
        // Parameter indices are 1-based and match the column order in createQuery.
        AffinityEntry entry = (AffinityEntry) obj;
        sqliteStatement.bindLong(1, entry.contactId);
        if (entry.value == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, entry.value);
        }
        sqliteStatement.bindDouble(3, entry.affinity);
        // field_type holds the converted source type, or NULL when conversion yields null.
        String sourceName = AffinityEntry.toSourceName(entry.sourceType);
        if (sourceName == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, sourceName);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing rows.
        return "INSERT OR ABORT INTO `Tokens` (`contact_id`,`value`,`affinity`,`field_type`) VALUES (?,?,?,?)";
    }
}
