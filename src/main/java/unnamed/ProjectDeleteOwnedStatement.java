/*
 * Supplies fixed SQL deleting all Projects rows of type OWNED; it binds no arguments.
 */
package unnamed;

final class ProjectDeleteOwnedStatement extends LeasedValueHolder {
    public ProjectDeleteOwnedStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Projects WHERE type='OWNED'";
    }
}
