/*
 * Supplies CommentDeleteTask instances built from the credentials manager and gallery database
 * providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class CommentDeleteTaskFactory implements Factory<CommentDeleteTask> {
    private final Provider<CredentialsManager> repositoryProvider;
    private final Provider<GalleryDatabase> databaseProvider;

    @Override
    public final CommentDeleteTask get() {
        CredentialsManager appRepository = this.repositoryProvider.get();
        GalleryDatabase galleryDatabase = this.databaseProvider.get();
        return new CommentDeleteTask(appRepository, galleryDatabase);
    }

    public CommentDeleteTaskFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
    }
}
