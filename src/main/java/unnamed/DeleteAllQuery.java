/*
 * Supplies, as its key, the SQL that empties the Versions table.
 */
package unnamed;

final class DeleteAllQuery extends LeasedValueHolder {
    public DeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Versions";
    }
}
