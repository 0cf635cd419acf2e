/*
 * Writes all ten InspectLayers columns. Because of INSERT OR REPLACE, a row that hits a uniqueness
 * conflict replaces the existing row instead of failing.
 */
package unnamed;

final class InspectLayerInsertAdapter extends InsertionAdapter {

  public InspectLayerInsertAdapter(AppDatabase appDatabase) {
    super(appDatabase);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `InspectLayers` (`fileName`,`layerHash`,`layerArea`,`layerScale`,`layerDensity`,`layerSourceId`,`layerParentId`,`layerType`,`inspectLayer`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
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
    supportSQLiteStatement.bindLong(8, (long) ProtoConverter2.kindToNumber(inspectLayer.layerType));
    supportSQLiteStatement.bindBlob(9, ProtoConverter2.inspectLayerToBytes(inspectLayer.inspectLayer));
    supportSQLiteStatement.bindLong(10, inspectLayer.timestamp);
  }
}
