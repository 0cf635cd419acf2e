/*
 * Looks up one file record by path in the FileStore's DAO when run on FileStore's executor;
 * getFile waits up to five seconds for this result.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FileLookupTask implements Callable {

    private final FileStore fileStore;
    private final String path;

    @Override
    public final Object call() {
        FileStore fileStore = this.fileStore;
        String path = this.path;
        return fileStore.database.findFile(path);
    }

    public FileLookupTask(FileStore store, String filePath) {
        this.fileStore = store;
        this.path = filePath;
    }
}
