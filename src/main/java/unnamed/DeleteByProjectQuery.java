/*
 * Supplies, as its key, SQL deleting every version of one bound project.
 */
package unnamed;

final class DeleteByProjectQuery extends LeasedValueHolder {
    public DeleteByProjectQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Versions WHERE projectName=?";
    }
}
