package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

/**
 * Syncs the current project's collections (each with its latest version and that version's
 * files) from the server into the database, a page at a time, and reports each run in loadState.
 */
public final class SyncContext {
    public static final String TAG = SyncContext.class.getSimpleName();
    /** Page size of a full sync, the same as the paged list's. */
    static final int PAGE_SIZE = 30;

    public final GalleryDatabase database;
    private final CredentialsManager credentials;
    /** Runs the check of the stored versions (CheckVersionRunnable) off the caller's thread. */
    public final ExecutorService executor;
    /** The project being synced; set together with project by VersionRepository. */
    public Project2 project;
    public final x<Resource2<?>> loadState = new x<>();
    public final LoadStateListener listener = new LoadStateListener();

    public SyncContext(GalleryDatabase database, CredentialsManager credentials, ExecutorService executor) {
        this.database = database;
        this.credentials = credentials;
        this.executor = executor;
    }

    /** Reloads the project's versions from the first page. */
    public final void startSync() {
        startSync(null, PAGE_SIZE, 2);
    }

    /**
     * Fetches one page of the project's collections from pageToken (null for the first), each
     * collection's latest version and its files, and writes them in one go. trigger is the
     * Resource2 trigger the run reports under.
     */
    public final void startSync(String pageToken, int pageSize, int trigger) {
        listener.onResult(Resource2.loading(trigger, null));
        ProjectApiClient api = credentials.credentials;
        // The page's next-page token, which each version row keeps.
        String[] nextPageToken = new String[1];
        api.uploadChunk(project, pageToken, pageSize, 30000L)
                .flatMap(new ProjectNameMapper(nextPageToken))
                .flatMap(new CollaboratorsQueryMapper(this, nextPageToken, api))
                .flatMap(new CleanupChainFunction(api, (char[]) null))
                .map(TypeConverter.floatCube)
                .subscribe(new SyncVersionsTask(this, trigger, pageToken));
    }

    /** Publishes each run's state to loadState, from whichever thread the run ends on. */
    public final class LoadStateListener {
        public final void onResult(Resource2<?> state) {
            loadState.g(state);
        }
    }
}
