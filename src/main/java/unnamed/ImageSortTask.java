/*
 * Builds the paged file result for one entry and publishes it. It picks an ordered query, creates
 * a fresh loader for the entry and session, starts a refresh on that loader's executor and pairs
 * the two with FileStore.createResult.
 */
package unnamed;

import android.text.TextUtils;

public final class ImageSortTask implements Runnable {

    private final FileStore fileStore;
    private final Project2 sortOrder;
    private final EntryMessage fileInfo;
    private final MutableData resultSource;

    @Override
    public final void run() {
        FileStore fileStore = this.fileStore;
        Project2 sortOrder = this.sortOrder;
        EntryMessage fileInfo = this.fileInfo;
        ObservableData resultSource = this.resultSource;
        FileDao db = fileStore.database;
        String fileName = fileInfo.name;
        SortOrder sortOrder2 = BitmapUtils.getSortOrder(fileInfo);
        // The literal tested is not empty, so the ordered query is the one used; it sorts by
        // displayName when the entry's order is DISPLAY_NAME and by rank otherwise.
        DataSourceFactory<Integer, FileRecord> getFiles =
            TextUtils.isEmpty("image") ?
                db.getFiles(fileName, sortOrder2) :
                db.queryFilesOrdered(fileName, sortOrder2 == SortOrder.DISPLAY_NAME ? "displayName" :
                    "rank");
        // A new loader is made on each run; the cast requires updaterProvider to be a
        // FileItemsLoaderFactory.
        FileItemsLoader updater = ((FileItemsLoaderFactory) fileStore.updaterProvider).get();
        updater.sessionState = sortOrder;
        updater.currentFile = fileInfo;
        // As the collection screen's getFileData does, fetches the version's files when none are
        // stored or they are old.
        updater.executor.execute(new FileRefreshTask(updater));
        resultSource.publish(FileStore.createResult(getFiles, updater));
    }

    public ImageSortTask(FileStore fileStore, Project2 sortOrder, EntryMessage fileInfo, MutableData liveData) {
        this.fileStore = fileStore;
        this.sortOrder = sortOrder;
        this.fileInfo = fileInfo;
        this.resultSource = liveData;
    }
}
