/*
 * Drives a media screen for one project and entry. load points the file, version and folder
 * repositories at them and starts a ResultPublishTask, whose pair is split into fileData and
 * fileStatus. getFileData returns null until load has run. hasCachedFiles blocks the calling
 * thread on the file store's executor.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MediaViewModel extends a {
    public final FileStore fileRepository;
    public final CommentManager localRepository;
    public final VersionRepository threadRepository;
    public final ProjectRepository statusRepository;
    public static final iam<ItemKind> TRANSFORM = CommentEventHub.commentSource;

    public u<abi<FileRecord>> fileData;
    public u<Resource2<EntryListMessage>> fileStatus;
    public final CommentEventHub factory;
    private Project2 thread;
    private EntryMessage account;
    /**
     * Static, so shared by all instances; getCurrentFileName reads it.
     */
    public static FileRecord currentFile;

    public MediaViewModel(
            Application application,
            FileStore fileRepository,
            CommentManager localRepository,
            VersionRepository threadRepository,
            ProjectRepository statusRepository,
            CommentEventHub factory) {
        super(application);

        this.fileRepository = fileRepository;
        this.localRepository = localRepository;
        this.threadRepository = threadRepository;
        this.statusRepository = statusRepository;
        this.factory = factory;
    }

    public final void load(Project2 mediaSource, EntryMessage itemId) {
        // A repeat call with the same project and entry does nothing, keeping the existing sources
        // and queuing no second task; Objects.equals also matches two nulls.
        if (Objects.equals(this.thread, mediaSource) && Objects.equals(this.account, itemId)) {
            return;
        }

        this.thread = mediaSource;
        this.account = itemId;

        FileStore store = this.fileRepository;
        // The file store gets a fresh loader from its provider only when its own stored project or
        // entry differs; it is then marked dirty.
        if (!Objects.equals(mediaSource, store.sortOrder) || !Objects.equals(itemId, store.fileInfo)) {
            store.sortOrder = mediaSource;
            store.fileInfo = itemId;
            store.updater = ((FileItemsLoaderFactory) store.updaterProvider).get();
            FileItemsLoader fetcher = store.updater;
            fetcher.sessionState = mediaSource;
            fetcher.currentFile = itemId;
            store.dirty.set(true);
        }
        threadRepository.setProject(mediaSource);
        // itemId must be non-null here, even though the equality checks above accept null.
        // Flows are keyed by the version's name, as PrototypeFragment reads them.
        statusRepository.setFolderName(itemId.name);

        FileStore fileStore = this.fileRepository;
        // Each effective load creates new sources and replaces fileData and fileStatus, so
        // observers must read the fields again after load.
        MutableData<ResourcePair<FileRecord, EntryListMessage>> fileDataSource = new MutableData<>();
        if (!fileStore.executor.isShutdown()) {
            fileStore.executor.execute(new ResultPublishTask(fileStore, fileDataSource));
        }
        fileData = at.f(fileDataSource, pair -> pair.dataSource);
        fileStatus = at.f(fileDataSource, pair -> pair.statusSource);
    }

    public final u<abi<FileRecord>> getFileData() {
        FileStore store = this.fileRepository;
        FileItemsLoader fetcher = store.updater;
        // Each call queues a FileRefreshTask on the current loader's executor, unless that
        // executor is shut down, then returns the sources set by the last load.
        if (!fetcher.executor.isShutdown()) {
            fetcher.executor.execute(new FileRefreshTask(fetcher));
        }
        x<Resource2<EntryListMessage>> status = store.updater.files;
        return fileData;
    }

    public final u<List<Flow>> getEntries() {
        return at.g(statusRepository.loadFolders());
    }

    public final void refreshStatus() {
        ProjectRepository repository = this.statusRepository;
        repository.sourceSettings.refresh();
        x<Resource2<ListItemsResponse>> status = repository.sourceSettings.records;
    }

    public final VersionEntity getEntry(String filename) {
        return threadRepository.getVersion(filename);
    }

    public final FileRecord getFile(String filename) {
        return fileRepository.getFile(filename);
    }

    public final boolean hasCachedFiles() {
        FileStore store = this.fileRepository;
        boolean shutdown = store.executor.isShutdown();
        boolean hasFiles = false;
        if (!shutdown) {
            // Submits the check and waits in future.get, so the caller blocks until the executor's
            // task finishes.
            Future future = store.executor.submit(new HasFilesTask(store));
            try {
                hasFiles = (Boolean) future.get();
            } catch (ExecutionException | InterruptedException e) {
                Log.e(store.getClass().getSimpleName(), "Error checking files count", e);
            }
        }
        // False when the executor is shut down, when the task fails or the wait is interrupted,
        // and when the task itself returns false.
        return hasFiles;
    }

    public static String getCurrentFileName() {
        FileRecord file = MediaViewModel.currentFile;
        // Empty string when no current file is set.
        return file != null ? file.fileName : "";
    }
}
