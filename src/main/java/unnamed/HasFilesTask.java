/*
 * Reports whether at least one file is stored under the current fileInfo name; fileInfo must be
 * set on the FileStore before this runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HasFilesTask implements Callable {

    private final FileStore fileStore;

    @Override
    public final Object call() {
        FileStore fileStore = this.fileStore;
        return fileStore.database.countFilesByName(fileStore.fileInfo.name) > 0;
    }

    public HasFilesTask(FileStore fileStore) {
        this.fileStore = fileStore;
    }
}
