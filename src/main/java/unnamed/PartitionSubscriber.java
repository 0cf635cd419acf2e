/*
 * Settles a flagged version deletion once the remote stream ends. Each VersionWithFiles returned
 * goes to visibleItems if its version is still flagged pendingDeletion, and to hiddenItems
 * otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PartitionSubscriber extends ApiCallback {
    final CommentFlagUpdater updater;
    final Publisher callback;
    final List items;
    private final List<VersionWithFiles> visibleItems = new ArrayList<VersionWithFiles>();
    private final List<VersionWithFiles> hiddenItems = new ArrayList<VersionWithFiles>();

    public PartitionSubscriber(CommentFlagUpdater updater, Publisher callback, List items) {
        super();
        this.updater = updater;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onNext(Object object) {
        VersionWithFiles versionWithFiles = (VersionWithFiles)object;
        if (versionWithFiles.version.pendingDeletion) {
            this.visibleItems.add(versionWithFiles);
            return;
        }
        this.hiddenItems.add(versionWithFiles);
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error clears the flag on all original items through updateFlags and reports them as
        // the failure payload, without the throwable.
        this.updater.updateFlags(this.items, false);
        this.callback.emit(Resource2.failure(1, null, this.items));
    }

    @Override
    public final void onComplete() {
        // Unflagged versions go to deleteAll first. If none are flagged, the original items are
        // reported as success. Otherwise the flagged ones are unflagged and become the failure
        // payload.
        if (!this.hiddenItems.isEmpty()) {
            // Rows are deleted by their VersionEntity, which CommentFlagUpdater.toItems extracts.
            this.updater.database.getVersionDao().deleteAll(CommentFlagUpdater.toItems(this.hiddenItems));
        }
        if (this.visibleItems.isEmpty()) {
            this.callback.emit(Resource2.success(1, this.items));
            return;
        }
        this.updater.updateFlags(this.visibleItems, false);
        this.callback.emit(Resource2.failure(1, null, this.visibleItems));
    }
}
