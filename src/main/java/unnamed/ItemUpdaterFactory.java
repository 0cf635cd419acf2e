/*
 * Supplies CommentReplier instances built from the credentials manager and gallery database
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class ItemUpdaterFactory implements Factory<CommentReplier> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    @Override
    public final CommentReplier get() {
        CredentialsManager appRepository = this.repositoryProvider.get();
        GalleryDatabase galleryDatabase = this.databaseProvider.get();
        return new CommentReplier(appRepository, galleryDatabase);
    }

    public ItemUpdaterFactory(Provider<CredentialsManager> repositoryProvider, Provider<GalleryDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
    }
}
