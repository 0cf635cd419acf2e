/*
 * Publishes the FileStore's cached paged result, first rebuilding it from the current fileInfo
 * when the dirty flag was set.
 */
package unnamed;

public final class ResultPublishTask implements Runnable {

    private final FileStore fileStore;
    private final MutableData resultSource;

    @Override
    public final void run() {
        FileStore fileStore = this.fileStore;
        ObservableData resultSource = this.resultSource;
        // getAndSet clears the flag in the same step, so of two runs after one change only one
        // rebuilds; if no result was ever built, null is published.
        if (fileStore.dirty.getAndSet(false)) {
            FileDao db = fileStore.database;
            EntryMessage fileInfo = fileStore.fileInfo;
            String fileName = fileInfo.name;
            SortOrder sortOrder = BitmapUtils.getSortOrder(fileInfo);
            fileStore.result = FileStore.createResult(
                db.getFiles(fileName, sortOrder), fileStore
                    .updater);
        }
        resultSource.publish(fileStore.result);
    }

    public ResultPublishTask(FileStore fileStore, MutableData liveData) {
        this.fileStore = fileStore;
        this.resultSource = liveData;
    }
}
