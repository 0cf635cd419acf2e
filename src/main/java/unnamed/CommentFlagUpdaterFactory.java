/*
 * Supplies CommentFlagUpdater instances from the credentials manager and gallery database
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class CommentFlagUpdaterFactory implements Factory<CommentFlagUpdater> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    public CommentFlagUpdaterFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }

    @Override
    public final CommentFlagUpdater get() {
        return new CommentFlagUpdater(this.repositoryProvider.get(), this.databaseProvider.get());
    }
}
