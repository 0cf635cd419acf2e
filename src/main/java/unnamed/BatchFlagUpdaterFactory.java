/*
 * Supplies BatchFlagUpdater instances, taking the credentials manager and gallery database from
 * their providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class BatchFlagUpdaterFactory implements Factory<BatchFlagUpdater> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    @Override
    public final BatchFlagUpdater get() {
        CredentialsManager appRepository = this.repositoryProvider.get();
        GalleryDatabase galleryDatabase = this.databaseProvider.get();
        return new BatchFlagUpdater(appRepository, galleryDatabase);
    }

    public BatchFlagUpdaterFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }
}
