/*
 * Builds a SyncContext from the database, credentials manager and executor that three providers
 * give at the moment a() is called.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/** Makes the SyncContext of a VersionRepository. */
public final class SyncContextFactory implements DaggerProvider<SyncContext> {
    private final Provider<GalleryDatabase> databaseProvider;
    private final Provider<CredentialsManager> credentialsProvider;
    private final Provider<ExecutorService> executorProvider;

    public SyncContextFactory(Provider<GalleryDatabase> databaseProvider, Provider<CredentialsManager> credentialsProvider,
            Provider<ExecutorService> executorProvider) {
        this.databaseProvider = databaseProvider;
        this.credentialsProvider = credentialsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final SyncContext a() {
        // Each call asks every provider again and returns a new SyncContext, so two contexts share
        // only what the providers themselves hand out twice.
        return new SyncContext(databaseProvider.get(), credentialsProvider.get(), executorProvider.get());
    }
}
