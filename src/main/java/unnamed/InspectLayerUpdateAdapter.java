/*
 * Rewrites every column of the row whose fileName and layerHash match the object. Because the SET
 * values and the WHERE key both come from the same object, the key itself never changes here. An
 * object whose key is not stored updates no rows. OR ABORT makes a constraint violation fail the
 * statement.
 */
package unnamed;

final class InspectLayerUpdateAdapter extends DeletionOrUpdateAdapter {

  public InspectLayerUpdateAdapter(AppDatabase appDatabase) {
    super(appDatabase);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `InspectLayers` SET `fileName` = ?,`layerHash` = ?,`layerArea` = ?,`layerScale` = ?,`layerDensity` = ?,`layerSourceId` = ?,`layerParentId` = ?,`layerType` = ?,`inspectLayer` = ?,`timestamp` = ? WHERE `fileName` = ? AND `layerHash` = ?";
  }

  @Override
  public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
    InspectLayer inspectLayer = (InspectLayer) obj;
    if (inspectLayer.fileName == null) {
      supportSQLiteStatement.bindNull(1);
    } else {
      supportSQLiteStatement.bindString(1, inspectLayer.fileName);
    }
    supportSQLiteStatement.bindLong(2, (long) inspectLayer.layerHash);
    supportSQLiteStatement.bindDouble(3, (double) inspectLayer.layerArea);
    supportSQLiteStatement.bindDouble(4, (double) inspectLayer.layerScale);
    supportSQLiteStatement.bindLong(5, (long) inspectLayer.layerDensity);
    if (inspectLayer.layerSourceId == null) {
      supportSQLiteStatement.bindNull(6);
    } else {
      supportSQLiteStatement.bindString(6, inspectLayer.layerSourceId);
    }
    if (inspectLayer.layerParentId == null) {
      supportSQLiteStatement.bindNull(7);
    } else {
      supportSQLiteStatement.bindString(7, inspectLayer.layerParentId);
    }
    // layerType and the group are converted exactly as in the insert adapter, so the stored
    // encodings stay the same.
    supportSQLiteStatement.bindLong(8, (long) ProtoConverter2.kindToNumber(inspectLayer.layerType));
    supportSQLiteStatement.bindBlob(9, ProtoConverter2.inspectLayerToBytes(inspectLayer.inspectLayer));
    supportSQLiteStatement.bindLong(10, inspectLayer.timestamp);
    // Positions 11 and 12 repeat the key for the WHERE clause and must stay in step with positions
    // 1 and 2.
    if (inspectLayer.fileName == null) {
      supportSQLiteStatement.bindNull(11);
    } else {
      supportSQLiteStatement.bindString(11, inspectLayer.fileName);
    }
    supportSQLiteStatement.bindLong(12, (long) inspectLayer.layerHash);
  }
}
