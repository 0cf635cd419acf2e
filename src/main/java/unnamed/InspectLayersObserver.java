/*
 * Receives a fetched Document and syncs its layers into the InspectLayers table before reporting
 * it. onSuccess finds the scale of the first artboard layer and wraps every layer in an
 * InspectLayer with that scale. It reads the rows stored under the document title, then deletes,
 * inserts and updates rows as ActivityUtils.diffLists splits them, all in one transaction. Only
 * after that transaction does the document go to resultObserver as a success Resource2. Errors go
 * there as a failure Resource2 without touching the database.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class InspectLayersObserver extends BaseAsyncTask {

  final InspectContext inspectContext;
  final x resultObserver;

  public InspectLayersObserver(InspectContext inspectContext, x resultObserver) {
    this.inspectContext = inspectContext;
    this.resultObserver = resultObserver;
  }

  @Override
  public final void onError(Throwable throwable) {
    resultObserver.g(Resource2.failure(1, throwable, null));
  }

  @Override
  public final void onSuccess(Object result) {
    Document document = (Document)result;
    InspectContext context = inspectContext;
    List entries = new ArrayList();
    // A document without a source is treated as holding the default item list, so the loops below
    // never iterate null.
    ItemList layers = (document.source == null) ? ItemList.DEFAULT_INSTANCE : document.source;
    // 1.0 stays the scale when there is no artboard layer or the first artboard has no element of
    // type 11.
    float ratio = 1.0f;
    Iterator iterator = layers.items.iterator();
    while (true) {
    if (!iterator.hasNext()) {
      break;
    }
    Group nextLayer = (Group)iterator.next();
    LayerKind kind = LayerKind.forNumber(nextLayer.kind);
    // A kind number that forNumber cannot map is treated as UNRECOGNIZED, so such a layer is never
    // taken for an artboard.
    LayerKind effectiveKind = (kind == null) ? LayerKind.UNRECOGNIZED : kind;
    // Only the first ARTBOARD layer is examined: the break after the inner loop ends the search
    // even when that artboard held no scale.
    if (effectiveKind == LayerKind.ARTBOARD) {
      Iterator iter = nextLayer.elements.iterator();
      while (true) {
      if (!iter.hasNext()) {
        break;
      }
      Element el = (Element)iter.next();
      // element case 11 holds the ScaleSettings of the artboard
      if (el.type == 11) {
        ratio = ((ScaleSettings)el.content).scale;
        break;
      }
      }
      break;
    }
    }
    Iterator iterator0 = layers.items.iterator();
    while (true) {
    if (!iterator0.hasNext()) {
      break;
    }
    Group nextLayer0 = (Group)iterator0.next();
    // Every layer, artboard or not, takes the same ratio and is passed the current time when it is
    // wrapped.
    InspectLayer newEntry = new InspectLayer(document.title, nextLayer0, ratio, System.currentTimeMillis());
    entries.add(newEntry);
    }
    InspectLayerDao layerDao = context.database.getMetadataDao();
    String title = document.title;
    InspectLayerDaoImpl layerDaoImpl = (InspectLayerDaoImpl)layerDao;
    // Reading the stored rows and writing the diff share one transaction, so the changes are
    // applied against the rows they were computed from.
    layerDaoImpl.database.beginTransaction();
    try {
      // Rows are matched by fileName, which holds the document title. A null title binds SQL NULL,
      // which matches no row, so the stored list is then empty.
      SqlQuery query = SqlQuery.acquire("SELECT * FROM InspectLayers WHERE fileName=? ORDER BY layerArea ASC", 1);
      if (title == null) {
        query.bindNull(1);
      } else {
        query.bindString(1, title);
      }
      layerDaoImpl.database.assertNotSuspendingTransaction();
      Cursor cursor = CursorUtil.query(layerDaoImpl.database, query, false, null);
      List cache;
      try {
        int indexFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int indexLayerHash = CursorUtil.getColumnIndexOrThrow(cursor, "layerHash");
        int indexLayerArea = CursorUtil.getColumnIndexOrThrow(cursor, "layerArea");
        int indexLayerScale = CursorUtil.getColumnIndexOrThrow(cursor, "layerScale");
        int indexLayerDensity = CursorUtil.getColumnIndexOrThrow(cursor, "layerDensity");
        int indexLayerSourceId = CursorUtil.getColumnIndexOrThrow(cursor, "layerSourceId");
        int indexLayerParentId = CursorUtil.getColumnIndexOrThrow(cursor, "layerParentId");
        int indexLayerType = CursorUtil.getColumnIndexOrThrow(cursor, "layerType");
        int indexInspectLayer = CursorUtil.getColumnIndexOrThrow(cursor, "inspectLayer");
        int indexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        cache = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String fileName = cursor.isNull(indexFileName) ? null : cursor.getString(indexFileName);
          int layerHash = cursor.getInt(indexLayerHash);
          float layerArea = cursor.getFloat(indexLayerArea);
          float layerScale = cursor.getFloat(indexLayerScale);
          int layerDensity = cursor.getInt(indexLayerDensity);
          String layerSourceId = cursor.isNull(indexLayerSourceId) ? null : cursor.getString(indexLayerSourceId);
          String layerParentId = cursor.isNull(indexLayerParentId) ? null : cursor.getString(indexLayerParentId);
          LayerKind layerType = ProtoConverter2.kindFromNumber(cursor.getInt(indexLayerType));
          Group inspectLayer = ProtoConverter2.parseInspectLayer(cursor.isNull(indexInspectLayer) ? null : cursor.getBlob(indexInspectLayer));
          InspectLayer entity = new InspectLayer(fileName, layerHash, layerArea, layerScale, layerDensity, layerSourceId, layerParentId, layerType, inspectLayer);
          entity.timestamp = cursor.getLong(indexTimestamp);
          cache.add(entity);
        }
      } finally {
        cursor.close();
        query.release();
      }
      // apply the difference between the stored layers and the fetched ones
      Quad sorted = ActivityUtils.diffLists(cache, entries, DiffKeys.INSPECT_LAYER);
      // Deletes run before inserts and updates; each step is skipped when its list is null or
      // empty.
      if (sorted.second != null && !((List)sorted.second).isEmpty()) {
        layerDao.deleteSafely((List)sorted.second);
      }
      if (sorted.first != null && !((List)sorted.first).isEmpty()) {
        layerDao.insertSafely((List)sorted.first).size();
      }
      if (sorted.third != null && !((List)sorted.third).isEmpty()) {
        layerDao.updateSafely((List)sorted.third);
      }
      // Reached only when no DAO call threw. Otherwise endTransaction rolls the changes back, and
      // the exception leaves onSuccess before the success report.
      layerDaoImpl.database.setTransactionSuccessful();
    } finally {
      layerDaoImpl.database.endTransaction();
    }
    resultObserver.g(Resource2.success(1, document));
  }

  @Override
  public final void onComplete() {}
}
