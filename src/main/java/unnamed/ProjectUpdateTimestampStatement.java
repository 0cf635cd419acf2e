/*
 * Holds SQL setting the timestamp of the Projects row with the bound name and type; the timestamp
 * binds first.
 */
package unnamed;

final class ProjectUpdateTimestampStatement extends LeasedValueHolder {
    public ProjectUpdateTimestampStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "UPDATE Projects SET timestamp=? WHERE projectName=? AND type=?";
    }
}
