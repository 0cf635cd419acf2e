/*
 * Deletes a collaborator remotely, then locally, as the EntityDeleter hooks for Collaborator2
 * objects. createDeleteObservable builds the remote call, and removeEntity clears the matching
 * rows by the collaborator's name.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.TimeUnit;

public final class CommentDeleteTask extends EntityDeleter {

    public CommentDeleteTask(CredentialsManager appRepository, GalleryDatabase galleryDatabase) {
        super(appRepository, galleryDatabase);
    }

    @Override
    protected final DeferredResult createDeleteObservable(Object object) {
        Collaborator2 collaborator = (Collaborator2)object;
        DesignsService apiService = (DesignsService) this.credentialsManager.credentials;
        // When Flags.isEnabled() is true, the service's unavailable() result is returned and no
        // call is built. Otherwise DeleteCollaboratorCall is wrapped with MISSING backpressure,
        // retried by a handler built from the service config, given a 30000 ms timeout and
        // subscribed on the background scheduler.
        return Flags.isEnabled() ? ((DesignsService)apiService).unavailable() : DeferredResult.create(new DeleteCollaboratorCall(apiService, collaborator), BackpressureMode.MISSING).retryWith(apiService.createRetryHandler(apiService.config)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(SchedulerPool.background());
    }

    @Override
    protected final void removeEntity(Object object) {
        Collaborator2 collaborator = (Collaborator2)object;
        CollaboratorDao collaboratorDao = this.database.getFlowDao();
        String collaboratorId = collaborator.name;
        ((CollaboratorDaoImpl)collaboratorDao).database.assertNotSuspendingTransaction();
        SqliteStatement sqliteStatement = ((CollaboratorDaoImpl)collaboratorDao).clearAllQuery.acquire();
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (collaboratorId == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, collaboratorId);
        }
        ((CollaboratorDaoImpl)collaboratorDao).database.beginTransaction();
        try {
            // The statement runs in its own transaction. The finally block ends the transaction,
            // then returns the statement to its pool, even if the update throws.
            sqliteStatement.executeUpdateDelete();
            ((CollaboratorDaoImpl)collaboratorDao).database.setTransactionSuccessful();
            return;
        }
        finally {
            ((CollaboratorDaoImpl)collaboratorDao).database.endTransaction();
            ((CollaboratorDaoImpl)collaboratorDao).clearAllQuery.release(sqliteStatement);
        }
    }
}
