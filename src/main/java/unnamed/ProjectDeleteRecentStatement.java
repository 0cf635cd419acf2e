/*
 * Supplies fixed SQL deleting all Projects rows of type RECENT; it binds no arguments.
 */
package unnamed;

final class ProjectDeleteRecentStatement extends LeasedValueHolder {
    public ProjectDeleteRecentStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Projects WHERE type='RECENT'";
    }
}
