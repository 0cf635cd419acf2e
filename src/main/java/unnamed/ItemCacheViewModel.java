/*
 * Keeps one lazily created pair of file-data and status sources per EntryMessage, so repeated
 * lookups for the same item share a single background ImageSortTask. getFileData and getStatus
 * both consult the cache under its lock and create the entry on a miss, so they always see the
 * same entry for an item.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class ItemCacheViewModel extends a {
    public final ItemRepository repository;
    public final Map<EntryMessage, ResourceSplitter<FileRecord, EntryListMessage>> cache;

    public u<abi<VersionEntity>> entries;
    public Project2 project;
    private final FileStore fileRepository;

    public ItemCacheViewModel(Application application,
            ItemRepository repository,
            FileStore fileRepository) {
        super(application);
        this.repository = repository;
        this.fileRepository = fileRepository;
        this.cache = new HashMap<>();
    }

    /**
     * Must be called with the cache lock held, because the map is a plain HashMap. If the store
     * executor is shut down, no task is queued and the entry's source gets no value from here.
     */
    private final ResourceSplitter<FileRecord, EntryListMessage>
            createEntry(EntryMessage item) {
        FileStore store = this.fileRepository;
        // Captures the project current at creation; later lookups for the same item reuse this
        // entry even if the project field changes.
        Project2 project = this.project;
        MutableData<ResourcePair<FileRecord, EntryListMessage>> liveData = new MutableData<>();
        if (!store.executor.isShutdown()) {
            store.executor.execute(new ImageSortTask(store, project, item, liveData));
        }
        ResourceSplitter<FileRecord, EntryListMessage> entry =
                new ResourceSplitter<>(liveData);
        cache.put(item, entry);
        return entry;
    }

    public final u<abi<FileRecord>> getFileData(EntryMessage item) {
        ResourceSplitter<FileRecord, EntryListMessage> entry;
        synchronized (cache) {
            entry = cache.get(item);
            if (entry == null) {
                entry = createEntry(item);
            }
        }
        return at.g(entry.data);
    }

    public final u<Resource2<EntryListMessage>> getStatus(EntryMessage item) {
        ResourceSplitter<FileRecord, EntryListMessage> entry;
        synchronized (cache) {
            entry = cache.get(item);
            if (entry == null) {
                entry = createEntry(item);
            }
        }
        return entry.status;
    }
}
