package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the cached in-app target rows for the given ids that were stored at or after the given
 * time.
 */
public final class LookupTask implements Callable<List<SyncRecord>> {
    private final RecordsDaoImpl repo;
    private final List<String> ids;
    private final long timestamp;

    public LookupTask(RecordsDaoImpl repo, List<String> ids, long timestamp) {
        this.repo = repo;
        this.ids = ids;
        this.timestamp = timestamp;
    }

    @Override
    public final List<SyncRecord> call() {
        return repo.find(KeyType.IN_APP_TARGET.name(), ids, timestamp);
    }
}
