/*
 * Deletes a comment by name, first through the remote gallery API and then from the local reply
 * table. removeEntity reads the stored comment before deleting it, because its fileName and
 * resolved flag are needed afterwards to adjust the owning file through FileStore.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class CommentDeleter extends EntityDeleter {

    public CommentDeleter(CredentialsManager appRepository, GalleryDatabase galleryDatabase) {
        super(appRepository, galleryDatabase);
    }

    @Override
    protected final DeferredResult createDeleteObservable(Object object) {
        String name = (String)object;
        DesignsService designsService = (DesignsService) this.credentialsManager.credentials;
        DesignsService serviceImpl = (DesignsService)designsService;
        // Wraps GalleryApiCall with MISSING backpressure, retries from the service store, a 30000
        // ms timeout and the background scheduler.
        return DeferredResult.create(new GalleryApiCall(serviceImpl, name, (float[])null), BackpressureMode.MISSING).retryWith(designsService.createRetryHandler(serviceImpl.store)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }

    @Override
    protected final void removeEntity(Object object) {
        String name = (String)object;
        Comment comment = this.database.getReplyDao().findByName(name);
        // A name with no stored comment is logged and skipped, so no delete runs and the file
        // record is left unchanged.
        if (comment == null) {
            Log.e(this.getClass().getSimpleName(),
                    name.length() != 0 ? "An attempt to delete a non existing comment ".concat(name)
                    : new String("An attempt to delete a non existing comment "));
            return;
        }
        CommentDaoBase commentDaoBase = this.database.getReplyDao();
        ((CommentDaoImpl)commentDaoBase).database.assertNotSuspendingTransaction();
        SqliteStatement sqliteStatement = ((CommentDaoImpl)commentDaoBase).deleteByNameStatement.acquire();
        sqliteStatement.bindString(1, name);
        ((CommentDaoImpl)commentDaoBase).database.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            ((CommentDaoImpl)commentDaoBase).database.setTransactionSuccessful();
        }
        finally {
            ((CommentDaoImpl)commentDaoBase).database.endTransaction();
            ((CommentDaoImpl)commentDaoBase).deleteByNameStatement.release(sqliteStatement);
        }
        // Runs after the delete's transaction has ended. It passes -1, then 0 for a resolved
        // comment or -1 for an unresolved one.
        FileStore.adjustFileBounds(this.database.getFileDao(), comment.fileName, -1, comment.resolved ? 0 : -1);
    }
}
