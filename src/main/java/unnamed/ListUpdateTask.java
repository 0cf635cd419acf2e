/*
 * Passes a list of file records and a list of names to the DAO's updateFileNames in one call when
 * run; FileStore.replaceFiles queues it on the executor.
 */
package unnamed;

import java.util.List;

final class ListUpdateTask implements Runnable {

    private final FileStore fileStore;
    private final List files;
    private final List names;

    @Override
    public final void run() {
        FileStore fileStore = this.fileStore;
        List files = this.files;
        List names = this.names;
        fileStore.database.updateFileNames(files, names);
    }

    public ListUpdateTask(FileStore fileStore, List list, List list2) {
        this.fileStore = fileStore;
        this.files = list;
        this.names = list2;
    }
}
