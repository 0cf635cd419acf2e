/*
 * Supplies PageDeleter instances built from the credentials manager and gallery database
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class PageDeleterFactory implements Factory<PageDeleter> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    @Override
    public final PageDeleter get() {
        CredentialsManager appRepository = this.repositoryProvider.get();
        GalleryDatabase galleryDatabase = this.databaseProvider.get();
        return new PageDeleter(appRepository, galleryDatabase);
    }

    public PageDeleterFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }
}
