/*
 * Supplies fixed SQL deleting all Projects rows of type SHARED; it binds no arguments.
 */
package unnamed;

final class ProjectDeleteSharedStatement extends LeasedValueHolder {
    public ProjectDeleteSharedStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Projects WHERE type='SHARED'";
    }
}
