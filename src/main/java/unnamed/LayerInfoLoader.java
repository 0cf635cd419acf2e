/*
 * Loads the inspect layers of one file, using the stored copy while it is fresh and fetching the
 * document otherwise. run reads the oldest stored InspectLayers row for the file. If that row is
 * younger than CacheDurations.SHORT_AGE_MS, it reports a stub Document carrying only the title and
 * the locked flag. Otherwise it reports loading and starts a GalleryApiCall, and
 * InspectLayersObserver stores and reports the outcome. Every report goes to resultObserver; a
 * null fileName ends in a failure carrying a NullPointerException.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class LayerInfoLoader implements Runnable {

  private final InspectContext context;
  private final String fileName;
  private final x<Resource2<Document>> resultObserver;

  @Override
  public final void run() {
    InspectLayerDao layerDao = this.context.database.getMetadataDao();
    String fileName = this.fileName;
    // The oldest row decides freshness, so the cache is fresh only while its earliest-written
    // layer is within the age limit.
    SqlQuery inspectLayerQuery = SqlQuery.acquire("SELECT * FROM InspectLayers WHERE fileName=? ORDER BY timestamp ASC LIMIT 1", 1);
    if (fileName == null) {
      inspectLayerQuery.bindNull(1);
    } else {
      inspectLayerQuery.bindString(1, fileName);
    }
    InspectLayerDaoImpl layerDaoImpl = (InspectLayerDaoImpl)layerDao;
    layerDaoImpl.database.assertNotSuspendingTransaction();
    Cursor cursor = CursorUtil.query(layerDaoImpl.database, inspectLayerQuery, false, null);
    InspectLayer layer;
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
      if (cursor.moveToFirst()) {
        String fileName1 = !cursor.isNull(indexFileName) ? cursor.getString(indexFileName) : null;
        int layerHash = cursor.getInt(indexLayerHash);
        float layerArea = cursor.getFloat(indexLayerArea);
        float layerScale = cursor.getFloat(indexLayerScale);
        int layerDensity = cursor.getInt(indexLayerDensity);
        String layerSourceId = !cursor.isNull(indexLayerSourceId) ? cursor.getString(indexLayerSourceId) : null;
        String layerParentId = !cursor.isNull(indexLayerParentId) ? cursor.getString(indexLayerParentId) : null;
        int indexLayerTypeVal = cursor.getInt(indexLayerType);
        LayerKind layerType = ProtoConverter2.kindFromNumber(indexLayerTypeVal);
        byte[] bytes = !cursor.isNull(indexInspectLayer) ? cursor.getBlob(indexInspectLayer) : null;
        Group inspectLayer = ProtoConverter2.parseInspectLayer(bytes);
        layer = new InspectLayer(fileName1, layerHash, layerArea, layerScale, layerDensity, layerSourceId, layerParentId, layerType, inspectLayer);
        layer.timestamp = cursor.getLong(indexTimestamp);
      } else {
        layer = null;
      }
    } finally {
      cursor.close();
      inspectLayerQuery.release();
    }
    InspectLayer entry = layer;
    // Example: with the oldest row stamped 10000 and SHORT_AGE_MS of 5000, any time up to 15000
    // inclusive uses the cache, and later times fetch.
    if (entry != null && entry.timestamp + CacheDurations.SHORT_AGE_MS >= System.currentTimeMillis()) {
      // cached layers are still fresh: report a locked document without fetching
      MessageBuilder builder = Document.DEFAULT_INSTANCE.m();
      String title = this.fileName;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      Document document = (Document)builder.instance;
      // title is never null here: a null fileName binds SQL NULL, which matches no row, so that
      // case cannot reach this branch.
      title.getClass();
      document.title = title;
      document.locked = true;
      Document result = (Document)builder.build();
      // The same stub document is reported twice, as loading and then as success, both with code
      // 2, while the fetch path below uses code 1.
      resultObserver.g(Resource2.loading(2, result));
      resultObserver.g(Resource2.success(2, result));
      return;
    }
    InspectContext context0 = this.context;
    String fileName0 = this.fileName;
    x<Resource2<Document>> resultObserver0 = this.resultObserver;
    // Only a null name reaches this check, since the cache branch above has already returned for
    // any fresh file.
    if (fileName0 == null) {
      Log.e(context0.getClass().getSimpleName(), "Expected a file name for loading the inspect info");
      resultObserver0.g(Resource2.failure(1, new NullPointerException("Attempted to get inspect into with a null file name."), null));
      return;
    }
    resultObserver0.g(Resource2.loading(1, null));
    ProjectApiClient apiClient = context0.repository.credentials;
    // The cast requires the credentials to be a DesignsService; any other ProjectApiClient makes
    // it throw ClassCastException.
    DesignsService designsService = (DesignsService)apiClient;
    // Failed attempts go to the handler from createRetryHandler, and the whole call is bounded to
    // 30000 ms. Subscribing and observing both use kto.b().
    DeferredResult.create(new GalleryApiCall(designsService, fileName0, (char[][][])null), ThreadPolicy.MISSING)
        .retryWhen(apiClient.createRetryHandler(designsService.apiClient))
        .timeout(30000L, TimeUnit.MILLISECONDS)
        .subscribeOn(kto.b())
        .observeOn(kto.b())
        .subscribeWith(new InspectLayersObserver(context0, resultObserver0));
  }

  public LayerInfoLoader(InspectContext context, String fileName, x<Resource2<Document>> resultObserver) {
    this.context = context;
    this.fileName = fileName;
    this.resultObserver = resultObserver;
  }
}
