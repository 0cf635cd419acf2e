/*
 * Builds a new CommentsLoader on each get and sets its credentials manager and database from the
 * injected providers.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommentsLoaderFactory implements DaggerProvider<CommentsLoader> {
    private final Provider<CredentialsManager> credentialsManagerProvider;
    private final Provider<GalleryDatabase> galleryDatabaseProvider;
    private final Provider<ExecutorService> executorProvider;

    public CommentsLoaderFactory(Provider<CredentialsManager> provider, Provider<GalleryDatabase> provider2, Provider<ExecutorService> provider3) {
        this.credentialsManagerProvider = provider;
        this.galleryDatabaseProvider = provider2;
        this.executorProvider = provider3;
    }

    @Override // unnamed.DaggerProvider
    public final CommentsLoader get() {
        // fileName is left null here, so a caller must set it before fetch, or the request and the
        // Comments query use null.
        CommentsLoader commentsLoader = new CommentsLoader();
        commentsLoader.credentialsManager = this.credentialsManagerProvider.get();
        commentsLoader.galleryDatabase = this.galleryDatabaseProvider.get();
        ExecutorService service = this.executorProvider.get();
        return commentsLoader;
    }
}
