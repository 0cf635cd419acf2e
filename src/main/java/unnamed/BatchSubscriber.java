/*
 * Settles a flagged file deletion once the remote stream ends. Batches whose first record is still
 * flagged pendingDeletion collect in visible, and the rest collect in hidden. onComplete deletes
 * the hidden records locally, then reports success, or unflags the visible records and reports
 * them as failed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchSubscriber extends ApiCallback {
    final BatchFlagUpdater updater;
    final Publisher callback;
    final List list;
    private final List<FileRecord> visible = new ArrayList<>();
    private final List<FileRecord> hidden = new ArrayList<>();

    public BatchSubscriber(BatchFlagUpdater updater, Publisher callback, List list) {
        super();
        this.updater = updater;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error clears the flag on the whole original list and reports that list as the failure
        // payload, without the throwable.
        this.updater.setFlags(this.list, false);
        this.callback.emit(Resource2.failure(1, null, this.list));
    }

    @Override
    public final void onNext(Object object) {
        List list = (List)object;
        // Only the first record decides where the whole batch goes. An empty batch takes the
        // visible branch but adds nothing.
        if (list.isEmpty() || ((FileRecord)list.get(0)).pendingDeletion) {
            this.visible.addAll(list);
            return;
        }
        this.hidden.addAll(list);
    }

    @Override
    public final void onComplete() {
        if (!this.hidden.isEmpty()) {
            this.updater.database.getFileDao().deleteAll(this.hidden);
        }
        if (this.visible.isEmpty()) {
            this.callback.emit(Resource2.success(1, this.list));
            return;
        }
        this.updater.setFlags(this.visible, false);
        this.callback.emit(Resource2.failure(1, null, this.visible));
    }
}
