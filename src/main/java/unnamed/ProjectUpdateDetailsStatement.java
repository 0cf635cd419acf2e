/*
 * Holds SQL that sets the message blob and display name on every Projects row with the bound name,
 * whatever its type.
 */
package unnamed;

final class ProjectUpdateDetailsStatement extends LeasedValueHolder {
    public ProjectUpdateDetailsStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "UPDATE Projects SET project=?, displayName=? WHERE projectName = ?";
    }
}
