/*
 * Supplies SQL deleting every Links row whose parentName equals the single bound argument.
 */
package unnamed;

final class LinkDeleteByParentStatement extends LeasedValueHolder {
    public LinkDeleteByParentStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Links WHERE parentName=?";
    }
}
