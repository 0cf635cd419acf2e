/*
 * Settles a flagged project deletion once the remote stream ends. onNext sorts each returned
 * Project by its pendingDeletion flag. onComplete deletes the unflagged projects locally, then
 * reports success with the original items if none stayed flagged, or unflags the flagged ones and
 * reports them as failed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatchSubscriber extends ApiCallback {
    final MediaFlagUpdater updater;
    final Publisher callback;
    final List items;
    private final List<Project> visible = new ArrayList<>();
    private final List<Project> hidden = new ArrayList<>();

    public ItemBatchSubscriber(MediaFlagUpdater updater, Publisher callback, List items) {
        super();
        this.updater = updater;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onNext(Object object) {
        Project project = (Project)object;
        if (project.pendingDeletion) {
            this.visible.add(project);
            return;
        }
        this.hidden.add(project);
    }

    @Override
    public final void onError(Throwable throwable) {
        // An error clears the flag on every original item and reports them all as failed, without
        // the throwable.
        this.updater.setFlags(this.items, false);
        this.callback.emit(Resource2.failure(1, null, this.items));
    }

    @Override
    public final void onComplete() {
        if (!this.hidden.isEmpty()) {
            ProjectDao projectDao = this.updater.database.getProjectDao();
            ((ProjectDaoImpl)projectDao).database.beginTransaction();
            try {
                for (Project project : this.hidden) {
                    projectDao.deleteProject(project.projectName);
                }
                ((ProjectDaoImpl)projectDao).database.setTransactionSuccessful();
            }
            finally {
                ((ProjectDaoImpl)projectDao).database.endTransaction();
            }
        }
        if (this.visible.isEmpty()) {
            this.callback.emit(Resource2.success(1, this.items));
            return;
        }
        this.updater.setFlags(this.visible, false);
        this.callback.emit(Resource2.failure(1, null, this.visible));
    }
}
