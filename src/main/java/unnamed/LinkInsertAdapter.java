/*
 * Binds a Link into an insert-or-replace on Links, putting the serialized message, name, parent
 * name and timestamp in positions 1 to 4.
 */
package unnamed;

final class LinkInsertAdapter extends InsertionAdapter<Link> {
    public LinkInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SqlStatement statement, Link instance) {
        Link item = instance;
        byte linkBytes[] = ProtoConverter2.linkToBytes(item.link);
        statement.bindBlob(1, linkBytes);
        // Null strings are bound as SQL NULL; the message bytes and timestamp are bound without a
        // null check.
        if (item.linkName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.linkName);
        }
        if (item.parentName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.parentName);
        }
        statement.bindLong(4, item.timestamp);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Links` (`link`,`linkName`,`parentName`,`timestamp`) VALUES (?,?,?,?)";
    }
}
