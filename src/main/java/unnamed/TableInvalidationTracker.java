package unnamed;

import java.util.Map;
import java.util.Set;

/** The invalidation tracker under the name GalleryDatabase_Impl uses; see InvalidationTracker. */
public final class TableInvalidationTracker extends InvalidationTracker {
    public TableInvalidationTracker(AppDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }
}
