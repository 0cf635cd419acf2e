package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The versions of one collection: stored in the database, refreshed by the loader. The screen sets
 * project and fileInfo before anything loads.
 */
public final class ItemRepository {
    public VersionDao database;
    public ExecutorService executor;
    public ProjectsLoader loader;
    public Project2 project;
    public EntryMessage fileInfo;
}
