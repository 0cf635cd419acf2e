package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces every stored link under parentName with the fetched batch, then publishes the batch
 * with code 2.
 */
final class LinksObserver extends BaseAsyncTask<ProjectBatch> {
    final LinksLoader owner;

    public LinksObserver(LinksLoader linksLoader) {
        this.owner = linksLoader;
    }

    @Override // unnamed.BaseAsyncTask
    public final void onError(Throwable th) {
        this.owner.links.setValue(Resource.failure(2, th, null));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onSuccess(Object obj) {
        ProjectBatch projectBatch2 = (ProjectBatch) obj;
        LinksLoader linksLoader = this.owner;
        List arrayList = new ArrayList<>(projectBatch2.projects.size());
        // Links get consecutive millisecond timestamps in batch order, starting from the current
        // time.
        long currentTimeMillis = System.currentTimeMillis();
        for (LinkMessage linkMessage : projectBatch2.projects) {
            arrayList.add(new Link(linkMessage, linkMessage.linkName, linkMessage.parentName, currentTimeMillis));
            currentTimeMillis = 1L + currentTimeMillis;
        }
        LinkDao collaboratorDao = linksLoader.galleryDatabase.getCollaboratorDao();
        String str = linksLoader.parentName;
        LinkDao_Impl linkDao_Impl = (LinkDao_Impl) collaboratorDao;
        // The delete and the insert share this transaction. If the insert throws, the deleted
        // links come back on rollback.
        linkDao_Impl.__db.beginTransaction();
        try {
            collaboratorDao.deleteLinksByParent(str);
            // An empty batch only deletes, leaving no stored links for the parent.
            if (!arrayList.isEmpty()) {
                LinkDao_Impl linkDao_Impl2 = (LinkDao_Impl) collaboratorDao;
                linkDao_Impl2.__db.assertNotSuspendingTransaction();
                // In Android's nested transactions, this inner one commits only with the outer
                // one. Ending it without success makes the outer one roll back as well.
                linkDao_Impl2.__db.beginTransaction();
                try {
                    linkDao_Impl2.insertAdapter.insert(arrayList);
                    linkDao_Impl2.__db.setTransactionSuccessful();
                } finally {
                    linkDao_Impl2.__db.endTransaction();
                }
            }
            linkDao_Impl.__db.setTransactionSuccessful();
        } finally {
            linkDao_Impl.__db.endTransaction();
        }
        this.owner.links.setValue(Resource.success(2, projectBatch2));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onComplete() {}
}
