/*
 * Reads every row the bound query returns from the DAO's database and turns each into an
 * InspectLayer, keeping cursor order. call opens the cursor and looks up each column index once.
 * It then walks the rows, mapping NULL text and blob columns to Java null and decoding the layer
 * kind and the inspect-layer blob through ProtoConverter2. The timestamp is set after
 * construction. The cursor is closed whether or not conversion succeeds, and the query is released
 * only when this callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class InspectLayerQuery implements Callable<List<InspectLayer>> {
    final InspectLayerDaoImpl dao;
    final SqlQuery query;

    @Override
    public final List<InspectLayer> call() {
        InspectLayerDaoImpl dao = this.dao;
        int version = InspectLayerDaoImpl.VERSION;
        Cursor cursor = QueryUtil.query(dao.database, query, false, null);
        // Everything after the cursor opens runs inside this try, so the finally closes it even if
        // a row fails to decode.
        try {
            // Indices are resolved by column name once, before the loop, so the row reads don't
            // depend on the query's column order.
            int fileNameIndex = QueryUtil.getColumnIndex(cursor, "fileName");
            int layerHashIndex = QueryUtil.getColumnIndex(cursor, "layerHash");
            int layerAreaIndex = QueryUtil.getColumnIndex(cursor, "layerArea");
            int layerScaleIndex = QueryUtil.getColumnIndex(cursor, "layerScale");
            int layerDensityIndex = QueryUtil.getColumnIndex(cursor, "layerDensity");
            int layerSourceIdIndex = QueryUtil.getColumnIndex(cursor, "layerSourceId");
            int layerParentIdIndex = QueryUtil.getColumnIndex(cursor, "layerParentId");
            int layerTypeIndex = QueryUtil.getColumnIndex(cursor, "layerType");
            int inspectLayerIndex = QueryUtil.getColumnIndex(cursor, "inspectLayer");
            int timestampIndex = QueryUtil.getColumnIndex(cursor, "timestamp");
            // Sized to the row count, so adding every row needs no growth.
            List<InspectLayer> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String fileName;
                // SQL NULL in a text column becomes a Java null rather than being read as a
                // string.
                if (cursor.isNull(fileNameIndex)) {
                    fileName = null;
                } else {
                    fileName = cursor.getString(fileNameIndex);
                }
                final int layerHash = cursor.getInt(layerHashIndex);
                final float layerArea = cursor.getFloat(layerAreaIndex);
                final float layerScale = cursor.getFloat(layerScaleIndex);
                final int layerDensity = cursor.getInt(layerDensityIndex);
                String layerSourceId;
                if (cursor.isNull(layerSourceIdIndex)) {
                    layerSourceId = null;
                } else {
                    layerSourceId = cursor.getString(layerSourceIdIndex);
                }
                String layerParentId;
                if (cursor.isNull(layerParentIdIndex)) {
                    layerParentId = null;
                } else {
                    layerParentId = cursor.getString(layerParentIdIndex);
                }
                // The stored integer is mapped back to a LayerKind, the reverse of kindToNumber on
                // the write side.
                final LayerKind layerType = ProtoConverter2.kindFromNumber(cursor.getInt(layerTypeIndex));
                byte byteArray[];
                if (cursor.isNull(inspectLayerIndex)) {
                    byteArray = null;
                } else {
                    byteArray = cursor.getBlob(inspectLayerIndex);
                }
                // A NULL blob reaches the parser as a null array.
                Group inspectLayer = ProtoConverter2.parseInspectLayer(byteArray);
                InspectLayer item = new InspectLayer(fileName, layerHash, layerArea, layerScale, layerDensity, layerSourceId, layerParentId, layerType, inspectLayer);
                // The timestamp is not a constructor argument, so it is copied onto the item after
                // it is built.
                final long timestamp = cursor.getLong(timestampIndex);
                item.timestamp = timestamp;
                items.add(item);
            }
            return items;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released at finalization rather than after call, so call can run the same bound
     * query again.
     */
    @Override
    protected final void finalize() {
        query.release();
    }

    public InspectLayerQuery(InspectLayerDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
