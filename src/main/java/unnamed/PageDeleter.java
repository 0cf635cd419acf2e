/*
 * Deletes a page by name, remotely through GalleryApiCall and then locally through the inspect
 * layer DAO's deleteByNameStatement.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class PageDeleter extends EntityDeleter {

    public PageDeleter(CredentialsManager appRepository, GalleryDatabase galleryDatabase) {
        super(appRepository, galleryDatabase);
    }

    @Override
    protected final DeferredResult createDeleteObservable(Object object) {
        String name = (String)object;
        DesignsService designsService = (DesignsService)this.credentialsManager.credentials;
        DesignsService serviceImpl = (DesignsService)designsService;
        // Uses MISSING backpressure, retries from the service store, a 30000 ms timeout and the
        // background scheduler. No Flags.isEnabled() check gates this call.
        return DeferredResult.create(new GalleryApiCall(serviceImpl, name, (short[][])null), BackpressureMode.MISSING).retryWith(designsService.createRetryHandler(serviceImpl.store)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }

    @Override
    protected final void removeEntity(Object object) {
        // No lookup comes before the delete, so a name with no matching row changes nothing.
        String name = (String)object;
        ReplyDaoBase replyDaoBase = this.database.getInspectLayerDao();
        ((ReplyDaoImpl)replyDaoBase).database.assertNotSuspendingTransaction();
        SqliteStatement sqliteStatement = ((ReplyDaoImpl)replyDaoBase).deleteByNameStatement.acquire();
        sqliteStatement.bindString(1, name);
        ((ReplyDaoImpl)replyDaoBase).database.beginTransaction();
        try {
            // The transaction wraps the single statement. endTransaction and the statement release
            // run in the finally block, in that order, even if the update throws.
            sqliteStatement.executeUpdateDelete();
            ((ReplyDaoImpl)replyDaoBase).database.setTransactionSuccessful();
            return;
        }
        finally {
            ((ReplyDaoImpl)replyDaoBase).database.endTransaction();
            ((ReplyDaoImpl)replyDaoBase).deleteByNameStatement.release(sqliteStatement);
        }
    }
}
