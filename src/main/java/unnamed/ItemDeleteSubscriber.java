/*
 * Finishes a single project deletion once the remote call returns. onNext removes the project's
 * local rows and emits success, and onError emits a failure carrying the throwable. onComplete
 * does nothing, so the outcome comes only from onNext or onError.
 */
package unnamed;

public final class ItemDeleteSubscriber extends ApiCallback {
    final MediaFlagUpdater updater;
    final Publisher callback;
    final Project item;

    public ItemDeleteSubscriber(MediaFlagUpdater updater, Publisher callback, Project item) {
        super();
        this.updater = updater;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Local rows are left as they were, and the failure carries the throwable but no item.
        this.callback.emit(Resource2.failure(1, throwable, null));
    }

    @Override
    public final void onNext(Object object) {
        // After the remote call succeeds, three writes run in order: delete the project row, run
        // deleteByProjectStatement for its name, and delete its collaborators. No transaction here
        // spans all three, so a throw partway leaves the earlier writes in place.
        FileList fileList = (FileList)object;
        MediaFlagUpdater mediaFlagUpdater = this.updater;
        Project project = this.item;
        mediaFlagUpdater.database.getProjectDao().deleteProject(project.projectName);
        VersionDao versionDao = mediaFlagUpdater.database.getVersionDao();
        String projectName = project.projectName;
        ((VersionDaoImpl)versionDao).database.assertNotSuspendingTransaction();
        // A null project name is bound as SQL NULL. This step wraps its statement in a transaction
        // of its own.
        SqliteStatement sqliteStatement = ((VersionDaoImpl)versionDao).deleteByProjectStatement.acquire();
        if (projectName == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, projectName);
        }
        ((VersionDaoImpl)versionDao).database.beginTransaction();
        try {
            sqliteStatement.executeUpdateDelete();
            ((VersionDaoImpl)versionDao).database.setTransactionSuccessful();
        }
        finally {
            ((VersionDaoImpl)versionDao).database.endTransaction();
            ((VersionDaoImpl)versionDao).deleteByProjectStatement.release(sqliteStatement);
        }
        // Collaborator links are removed by using the project name as their parent.
        mediaFlagUpdater.database.getCollaboratorDao().deleteLinksByParent(project.projectName);
        // Success is emitted only after all three writes return. If any of them throws, nothing is
        // emitted here.
        this.callback.emit(Resource2.success(1, this.item));
    }

    @Override
    public final void onComplete() {
    }
}
