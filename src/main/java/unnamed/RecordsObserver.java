/*
 * Handles a records fetch result. It builds Flow entities for the loader's fileName, diffs them
 * against the stored flows inside one transaction, applies deletions, insertions and updates,
 * commits, and then publishes success. An error publishes failure with code 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class RecordsObserver extends BaseAsyncTask {
    final RecordsLoader owner;

    public RecordsObserver(RecordsLoader recordsLoader) {
        this.owner = recordsLoader;
    }

    @Override // unnamed.BaseAsyncTask
    public final void onError(Throwable th) {
        this.owner.records.setValue(Resource2.failure(2, th, null));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onSuccess(Object obj) {
        ListItemsResponse listItemsResponse2 = (ListItemsResponse) obj;
        RecordsLoader recordsLoader = this.owner;
        List arrayList = new ArrayList<>(listItemsResponse2.items.size());
        // Three items starting at 7000 get timestamps 7000, 7001 and 7002, in the order received.
        long currentTimeMillis = System.currentTimeMillis();
        for (Document2 flowDocument : listItemsResponse2.items) {
            arrayList.add(new Flow(flowDocument, recordsLoader.fileName, currentTimeMillis));
            currentTimeMillis = 1L + currentTimeMillis;
        }
        FlowDaoBase commentDao = recordsLoader.galleryDatabase.getCommentDao();
        String str = recordsLoader.fileName;
        FlowDaoImpl flowDao_Impl = (FlowDaoImpl) commentDao;
        flowDao_Impl.database.beginTransaction();
        try {
            // Stored flows are read inside the transaction, so the writes apply to exactly the
            // rows that were diffed.
            Quad diff = ActivityUtils.diff(commentDao.getFlows(str), arrayList, EntityMatchers.FLOWS);
            Object second = diff.second;
            if (second != null && !((List) second).isEmpty()) {
                // Null or empty lists skip their call. Deletions run before insertions and
                // updates.
                commentDao.deleteFlowsSafely((List) diff.second);
            }
            Object first = diff.first;
            if (first != null && !((List) first).isEmpty()) {
                commentDao.insertFlowsSafely((List) diff.first).size();
            }
            Object third = diff.third;
            if (third != null && !((List) third).isEmpty()) {
                commentDao.updateFlowsSafely((List) diff.third);
            }
            // If any write throws, this line is skipped and endTransaction rolls back the whole
            // sync.
            flowDao_Impl.database.setTransactionSuccessful();
        } finally {
            flowDao_Impl.database.endTransaction();
        }
        // Success is published only after the transaction ends.
        this.owner.records.setValue(Resource2.success(2, listItemsResponse2));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onComplete() {}
}
