/*
 * Supplies the statement that deletes every InspectLayers row for one fileName, which the caller
 * binds at position 1.
 */
package unnamed;

final class InspectLayerDeleteQuery extends LeasedValueHolder {

  public InspectLayerDeleteQuery(AppDatabase appDatabase) {
    super(appDatabase);
  }

  @Override
  public final String getKey() {
    return "DELETE FROM InspectLayers WHERE fileName=?";
  }
}
