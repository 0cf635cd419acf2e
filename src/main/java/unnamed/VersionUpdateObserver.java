package unnamed;

/**
 * Reports the stored update of one version: success with the version once its row is written,
 * failure with the error when the write fails.
 */
public final class VersionUpdateObserver extends ApiCallback {
    final Publisher callback;
    final VersionWithFiles item;

    /** The updater is the one whose database the write went through; nothing more is asked of it. */
    public VersionUpdateObserver(CommentFlagUpdater updater, Publisher callback, VersionWithFiles item) {
        super();
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.callback.emit(Resource2.failure(1, throwable, null));
    }

    @Override
    public final void onComplete() {
        this.callback.emit(Resource2.success(1, this.item));
    }
}
