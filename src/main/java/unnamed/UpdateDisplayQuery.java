/*
 * Supplies SQL setting display name, description and file bytes of the named version.
 */
package unnamed;

final class UpdateDisplayQuery extends LeasedValueHolder {
    public UpdateDisplayQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "UPDATE Versions SET displayName=?, description=?, version=? WHERE versionName = ?";
    }
}
