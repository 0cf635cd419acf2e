package unnamed;

/**
 * Handles the result for one version. On success it deletes that version's stored row, then
 * reports success. On error it reports failure with the throwable.
 */
public final class InsertSubscriber extends ApiCallback {
    final CommentFlagUpdater updater;
    final Publisher callback;
    final VersionWithFiles item;

    public InsertSubscriber(CommentFlagUpdater updater, Publisher callback, VersionWithFiles item) {
        super();
        this.updater = updater;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.callback.emit(Resource2.failure(1, throwable, null));
    }

    @Override
    public final void onNext(Object object) {
        FileList fileList = (FileList)object;
        CommentFlagUpdater commentFlagUpdater = this.updater;
        VersionWithFiles versionWithFiles = this.item;
        VersionDao versionDao = commentFlagUpdater.database.getVersionDao();
        VersionEntity versionEntity = versionWithFiles.version;
        ((VersionDaoImpl)versionDao).database.assertNotSuspendingTransaction();
        ((VersionDaoImpl)versionDao).database.beginTransaction();
        // The delete runs in its own transaction. The statement is released before the transaction
        // ends, and endTransaction runs even if the delete throws.
        try {
            DeletionOrUpdateAdapter<VersionEntity> deletionOrUpdateAdapter = ((VersionDaoImpl)versionDao).deleteAdapter;
            SqliteStatement sqliteStatement = deletionOrUpdateAdapter.acquire();
            try {
                deletionOrUpdateAdapter.bind(sqliteStatement, versionEntity);
                sqliteStatement.executeUpdateDelete();
            }
            finally {
                deletionOrUpdateAdapter.release(sqliteStatement);
            }
            ((VersionDaoImpl)versionDao).database.setTransactionSuccessful();
        }
        finally {
            ((VersionDaoImpl)versionDao).database.endTransaction();
        }
        // Success is emitted only after the write commits. If the delete throws, nothing is
        // emitted here.
        this.callback.emit(Resource2.success(1, this.item));
    }

    @Override
    public final void onComplete() {
    }
}
