/*
 * Supplies SQL deleting every Projects row with the bound project name, whatever its type.
 */
package unnamed;

final class ProjectDeleteByNameStatement extends LeasedValueHolder {
    public ProjectDeleteByNameStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Projects WHERE projectName =?";
    }
}
