/*
 * Builds one paged project list and publishes it. Kind 0 pairs owned projects with the thumbnail
 * loader, kind 1 recent projects with the preview loader, and kind 2 shared projects with the full
 * loader. The constructor's marker type picks the kind, and the arrays are never read.
 */
package unnamed;

public final class ProjectPublishTask implements Runnable {

    private final ProjectStore store;
    private final MutableData resultSource;

    private final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProjectStore store = this.store;
                // Each branch runs a DAO query and createResult on whatever thread runs the task,
                // then publishes the pair once.
                resultSource.publish(ProjectStore.createResult(store.database.getOwnedProjects(), store.thumbnailLoader));
                return;
            }
            case 1: {
                ProjectStore store = this.store;
                resultSource.publish(ProjectStore.createResult(store.database.getRecentProjects(), store.previewLoader));
                return;
            }
            default: {
                ProjectStore store = this.store;
                resultSource.publish(ProjectStore.createResult(store.database.getSharedProjects(), store.fullLoader));
                return;
            }
        }
    }

    public ProjectPublishTask(ProjectStore store, MutableData liveData) {
        kind = 0;
        this.store = store;
        this.resultSource = liveData;
    }

    public ProjectPublishTask(ProjectStore store, MutableData liveData, byte[] marker) {
        kind = 1;
        this.store = store;
        this.resultSource = liveData;
    }

    public ProjectPublishTask(ProjectStore store, MutableData liveData, char[] marker) {
        kind = 2;
        this.store = store;
        this.resultSource = liveData;
    }
}
