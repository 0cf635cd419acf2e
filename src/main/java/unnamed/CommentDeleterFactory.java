/*
 * Supplies CommentDeleter instances built from the credentials manager and gallery database
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class CommentDeleterFactory implements Factory<CommentDeleter> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    @Override
    public final CommentDeleter get() {
        CredentialsManager appRepository = this.repositoryProvider.get();
        GalleryDatabase galleryDatabase = this.databaseProvider.get();
        return new CommentDeleter(appRepository, galleryDatabase);
    }

    public CommentDeleterFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }
}
