/*
 * Handles a links fetch result. On success it replaces every stored link under the loader's
 * parentName with the fetched ones in one transaction, then publishes success. An error publishes
 * failure with code 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class LinksObserver extends BaseAsyncTask {
    final LinksLoader owner;

    public LinksObserver(LinksLoader linksLoader) {
        this.owner = linksLoader;
    }

    @Override // unnamed.BaseAsyncTask
    public final void onError(Throwable th) {
        this.owner.links.setValue(Resource2.failure(2, th, null));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onSuccess(Object obj) {
        ProjectBatch projectBatch2 = (ProjectBatch) obj;
        LinksLoader linksLoader = this.owner;
        List arrayList = new ArrayList<>(projectBatch2.projects.size());
        // Consecutive timestamps keep the fetch order. Three links starting at 5000 get 5000, 5001
        // and 5002.
        long currentTimeMillis = System.currentTimeMillis();
        for (Link3 linkMessage : projectBatch2.projects) {
            arrayList.add(new Link(linkMessage, linkMessage.linkName, linkMessage.parentName, currentTimeMillis));
            currentTimeMillis = 1L + currentTimeMillis;
        }
        LinkDao collaboratorDao = linksLoader.galleryDatabase.getCollaboratorDao();
        String str = linksLoader.parentName;
        LinkDaoImpl linkDao_Impl = (LinkDaoImpl) collaboratorDao;
        // The delete and the insert commit together. If the insert throws, the deletion is rolled
        // back too.
        linkDao_Impl.database.beginTransaction();
        try {
            collaboratorDao.deleteLinksByParent(str);
            // An empty batch only deletes, leaving no links for the parent.
            if (!arrayList.isEmpty()) {
                LinkDaoImpl linkDao_Impl2 = (LinkDaoImpl) collaboratorDao;
                linkDao_Impl2.database.assertNotSuspendingTransaction();
                // This inner transaction is nested in the outer one. On Android, if the inner one
                // is not marked successful, the whole outer transaction rolls back.
                linkDao_Impl2.database.beginTransaction();
                try {
                    linkDao_Impl2.insertAdapter.insert(arrayList);
                    linkDao_Impl2.database.setTransactionSuccessful();
                } finally {
                    linkDao_Impl2.database.endTransaction();
                }
            }
            linkDao_Impl.database.setTransactionSuccessful();
        } finally {
            linkDao_Impl.database.endTransaction();
        }
        // Success is published only after the commit.
        this.owner.links.setValue(Resource2.success(2, projectBatch2));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onComplete() {}
}
