package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;
import javax.inject.Provider;

/** Makes the SyncContext of a VersionRepository. */
public final class SyncContextFactory implements DaggerProvider<SyncContext> {
    private final Provider<GalleryDatabase> databaseProvider;
    private final Provider<CredentialsManager> credentialsProvider;

    public SyncContextFactory(Provider<GalleryDatabase> databaseProvider, Provider<CredentialsManager> credentialsProvider) {
        this.databaseProvider = databaseProvider;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public final SyncContext a() {
        return new SyncContext(databaseProvider.get(), credentialsProvider.get());
    }
}
