/*
 * Supplies SQL deleting the Projects row that matches both a bound project name and a bound type.
 */
package unnamed;

final class ProjectDeleteByNameAndTypeStatement extends LeasedValueHolder {
    public ProjectDeleteByNameAndTypeStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Projects WHERE projectName=? AND type=?";
    }
}
