/*
 * Binds an InspectLayer to a delete by its composite key of fileName and layerHash; all other
 * fields are ignored.
 */
package unnamed;

final class InspectLayerDeleteAdapter extends DeletionOrUpdateAdapter {

  public InspectLayerDeleteAdapter(AppDatabase appDatabase) {
    super(appDatabase);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `InspectLayers` WHERE `fileName` = ? AND `layerHash` = ?";
  }

  @Override
  public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
    InspectLayer inspectLayer = (InspectLayer) obj;
    if (inspectLayer.fileName == null) {
      supportSQLiteStatement.bindNull(1);
    } else {
      supportSQLiteStatement.bindString(1, inspectLayer.fileName);
    }
    // layerHash is widened to long for binding.
    supportSQLiteStatement.bindLong(2, (long) inspectLayer.layerHash);
  }
}
