/*
 * Supplies MediaFlagUpdater instances from the credentials manager and gallery database providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class MediaFlagUpdaterFactory implements Factory<MediaFlagUpdater> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    public MediaFlagUpdaterFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }

    @Override
    public final MediaFlagUpdater get() {
        return new MediaFlagUpdater(this.repositoryProvider.get(), this.databaseProvider.get());
    }
}
